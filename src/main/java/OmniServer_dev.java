/*
 * Runs a line-based shared text editor on a PostgreSQL database through JDBC. Each document is
 * keyed by a numeric hash of its normalised content and stored one row per line in a table named
 * doc_<hash>_document. Most public methods check the hash, open their own connection with
 * loadDatabaseConnection, and either run SQL or call database functions such as createdocument,
 * acquirelock, updateLines, addlines and deletelines. Editing methods lock the line for the user
 * first, and the SQL only accepts locks younger than Configuration.LOCK_TIMEOUT_SQL. Numeric
 * results are sequence numbers or line ids when non-negative and ErrorCodes values when negative.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;


/**
 * Holds no instance state apart from its nested constant classes, so calls do not depend on one
 * another except through database rows and the lock taken inside the editing methods.
 */
public class OmniServer_dev {

	//TODO: Is this SUPPOSED to be listed as a web method?
	public long addLine(String documentHash, long line, long userID, String toAdd, long sequenceNo){
		// Calls the addlines function with the start line, the number of lines in toAdd and the
		// user, and takes its first column as a line id. It then writes each piece of toAdd into
		// consecutive line numbers starting at line. On success it returns the new sequence
		// number.
		if (!isDocumentHash(documentHash)) return ErrorCodes.DOCUMENT_DOES_NOT_EXIST;

		long lineID=-1;
		try{
			Connection con = loadDatabaseConnection();
			Statement stmt = con.createStatement();

			//taking precautions in case toAdd contains multiple lines; quotes are stored encoded
			String[] document = toAdd.replaceAll("'", "@astrick@").split("\n");
			ResultSet rs = stmt.executeQuery(new StringBuffer().append("SELECT addlines('").append(documentHash).append("',").append(line).append(",").append(document.length).append(",").append(userID).append(");").toString());
			if (rs.next()) {
				lineID = rs.getLong(1);
				// A line id of zero or below from addlines is returned as the result, so the
				// caller gets the database's code instead of a sequence number.
				if (lineID>0){
					for(int i =0; i<document.length;i++){
						//TODO: not sure if this is the best approach in case of locks on the lines being replaced

						stmt.executeUpdate(new StringBuffer().append("UPDATE doc_").append(documentHash).append("_document SET content='").append(document[i]).append("' WHERE lineNo=").append(line+i).append(" AND locked=").append(userID).append(" AND age('now',lockdate)<'").append(Configuration.LOCK_TIMEOUT_SQL).append("';").toString());
						System.out.println(new StringBuffer().append("inserting at ").append(line+i).append(":").append(document[i]).toString());
					}
				}
				else {
					rs.close();
					con.close();
					return lineID;
				}
			}
			else{
                rs.close();
                con.close();
                return lineID;
			}
			rs.close();
			con.close();
	        // Turns the caller's old sequence number and the line id into the sequence number for
	        // this edit.
	        return getSequenceNo(documentHash,sequenceNo, lineID);

		}catch(Exception e){
			logException(e.getMessage());
			e.printStackTrace();
		}
		// Reached only after an exception; returns -1, or the id from addlines if that call had
		// already succeeded.
		return lineID;
	}


	public String browse(){
		// Lists every document as one text line of three single-quoted, comma-separated fields:
		// hash, name and the update column. For example, a row (123, notes, x) gives
		// "'123','notes','x'\n". An empty table gives "", and a failure gives null.
		String List="";
		try{
			Connection con = loadDatabaseConnection();
			Statement stmt = con.createStatement();

			ResultSet rs = stmt.executeQuery("SELECT document_hash,document_name,update from documents");
			while (rs.next()) List+=new StringBuffer().append("'").append(rs.getString("document_hash")).append("','").append(rs.getString("document_name")).append("','").append(rs.getString("update")).append("'\n").toString();
			rs.close();
			con.close();
			return List;
		}
		catch(Exception e){
			logException(e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	public long closeDocument(String documentHash){
		// Returns the first column of the closeDocument function. The result stays
		// CONNECTION_FAILED (-1) if anything throws, including getInt when no row came back.
		if (!isDocumentHash(documentHash)) return ErrorCodes.DOCUMENT_DOES_NOT_EXIST;

		long returnValue =ErrorCodes.CONNECTION_FAILED;
		try{
			Connection con = loadDatabaseConnection();
			Statement stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery(new StringBuffer().append("SELECT closeDocument('").append(documentHash).append("');").toString());
			rs.next();
  			returnValue = rs.getInt(1);
  			rs.close();
			con.close();
		}catch(Exception e){
			logException(e.getMessage());
			e.printStackTrace();
		}
		return returnValue;

	}

	public long delete(String documentHash,long line, long userID, int startPosition, int endPosition, long sequenceNo){
		// Removes the characters from startPosition up to, but not including, endPosition from one
		// line. It locks the line, reads the content under that user's lock, splices the text and
		// writes it back through updateLine. For example, "hello world" with start 5 and end 11
		// becomes "hello".
		if (!isDocumentHash(documentHash)) return ErrorCodes.DOCUMENT_DOES_NOT_EXIST;

		long lineID=-1;
		try{
			Connection con = loadDatabaseConnection();
			Statement stmt = con.createStatement();
			lineID = lockLine(documentHash, line, userID, sequenceNo);
			// A negative lock result, such as a line held by another user, is passed back
			// unchanged.
			if (lineID<0) return lineID;
			ResultSet rs = stmt.executeQuery(new StringBuffer().append("SELECT content from doc_").append(documentHash).append("_document where lineID=").append(lineID).append(" and locked=").append(userID).append(" AND age('now',lockdate)<'").append(Configuration.LOCK_TIMEOUT_SQL).append("';").toString());
			String lineContents;
			if (rs.next()){
				lineContents = rs.getString(1);
				// Requires 0 ≤ start ≤ end ≤ length; anything else gives EDITING_OUTSIDE_BOUNDS
				// (-4). Positions count the stored text, where each quote is the nine characters
				// of @astrick@.
				if (lineContents.length()>=endPosition && lineContents.length()>=startPosition && startPosition<=endPosition && startPosition>=0 && endPosition>=0){
					String toReplace=new StringBuffer().append(lineContents.subSequence(0, startPosition)).append(lineContents.subSequence(endPosition, lineContents.length())).toString();
					System.out.println(new StringBuffer().append("updating line ").append(line).append(": ").append(toReplace).toString());
					// updateLine locks the line again for the same user and returns a sequence
					// number or a negative code.
					return updateLine(documentHash, line,userID,toReplace, sequenceNo);

				}
				else return ErrorCodes.EDITING_OUTSIDE_BOUNDS;
			}
			else{
                rs.close();
                con.close();
                return ErrorCodes.LINE_DOES_NOT_EXIST;
			}

		}catch(Exception e){
			logException(e.getMessage());
			e.printStackTrace();
		}
		return ErrorCodes.CONNECTION_FAILED;
	}

	public long deleteLine(String documentHash,long line, long userID, long sequenceNo){

		// Locks the line first so that only the lock holder can delete it, then calls deletelines
		// for that single line.
		if (!isDocumentHash(documentHash)) return ErrorCodes.DOCUMENT_DOES_NOT_EXIST;
		try{
			Connection con = loadDatabaseConnection();
			Statement stmt = con.createStatement();
			//acquires the lock on the line we're requesting to delete
			long lineID = lockLine(documentHash, line, userID, sequenceNo);
			if (lineID<0) return lineID;
			// The literal 1 sits in the same position where addLine passes its line count.
			ResultSet rs = stmt.executeQuery(new StringBuffer().append("SELECT deletelines('").append(documentHash).append("',").append(line).append(",1,").append(userID).append(",").append(sequenceNo).append(");").toString());
			if (rs.next()){
				System.out.println(new StringBuffer().append("deleted line ").append(line).toString());
			}
			rs.close();
			con.close();
	        // Like the other edits, success is reported as the new sequence number.
	        return getSequenceNo(documentHash,sequenceNo, lineID);
		}catch(Exception e){
			logException(e.getMessage());
			e.printStackTrace();
		}
		return ErrorCodes.CONNECTION_FAILED;
	}

	/** looks up a document on the DBS
	* @param document: the contents of the document
	* @return the last sequence number and the hashcode of the document, separated by a newline,
	* 	or null if the document has not been loaded onto the server yet
	* */
	public String getDocument(String document){
		// Checks whether this exact text is already on the server by hashing it the same way
		// loadDocument does. For a match it returns the current sequence number and the hash, for
		// example "sequence number: 42\n123456".
		if (document==null) return null;
		String documentHash =getHashCode(document);
		try{
			Connection con = loadDatabaseConnection();
			Statement stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery(new StringBuffer().append("SELECT document_hash from documents where document_hash=").append(documentHash).toString());
			if(!rs.next()){
				documentHash=null;
			}
			else{ //concactenates a sequence number to the returned document to ensure synchronicity across loaded users
				documentHash = new StringBuffer().append("sequence number: ").append(getSequenceNo(documentHash)).append("\n").append(documentHash).toString();
			}
			rs.close();
			con.close();
		}catch(Exception e){
			logException(e.getMessage());
			e.printStackTrace();
		}
		return documentHash;
	}

	public String getHashCode(String document){
		// Normalises the text the same way loadDocument does, so equal texts get equal keys.
		// Quotes become @astrick@, a trailing "\n" is ensured (empty text becomes "\n"), and "\n"
		// becomes "\r\n". For example, "a" hashes as "a\r\n".
		if (document==null) return null;
		document=document.replaceAll("'", "@astrick@");
		//testing document length
		if(document.length()==0) document="\n";
		else{
			if (!"\n".equals(new StringBuffer().append(document.charAt(document.length()-1)).toString())) document=new StringBuffer().append(document).append("\n").toString();
		}
		document = document.replaceAll("\n", "\r\n");
		int hashcode = document.hashCode();
		// Negates negative hash codes. Integer.MIN_VALUE stays negative after negation, and
		// isDocumentHash still accepts it because of the optional minus sign.
		hashcode = (hashcode<0)?hashcode*-1:hashcode;
		return (new Integer(hashcode)).toString();
	}

	private static boolean isDocumentHash(String documentHash){
		// Accepts only an optional minus sign followed by at least one digit, so null and "" are
		// rejected. Every table name built from the hash is therefore "doc_" followed by digits.
		return documentHash!=null && documentHash.matches("-?[0-9]+");
	}


	private String getLine(long lineID, String documentHash, long sequenceNo){

		// Reads a line by its row id; sequenceNo is not used. A stored value like "it@astrick@s\r"
		// comes back as "it's\n". A missing row gives "", while a bad hash or an exception gives
		// null.
		if (!isDocumentHash(documentHash)) return null;

		String returnLine=null;
		try{
			Connection con = loadDatabaseConnection();
			Statement stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery(new StringBuffer().append("SELECT content from doc_").append(documentHash).append("_document where lineID=").append(lineID).toString());
			if (rs.next()) returnLine =new StringBuffer().append( rs.getString("content")).append("\n").toString();
			else{
				returnLine = null;
			}
			rs.close();
			con.close();
			if (returnLine!=null){
				returnLine=returnLine.replaceAll("@astrick@", "'");
				returnLine=returnLine.replaceAll("\r", "");
			}
			else returnLine = "";
		}catch(Exception e){
			logException(e.getMessage());
			e.printStackTrace();
		}
		return returnLine;
	}

	public String getLine(String documentHash, long line, long sequenceNo){

		// Resolves the line number to a row id with the getLineID function for the caller's
		// sequence number, then reads and decodes that row like the private getLine.
		if (!isDocumentHash(documentHash)) return null;

		long lineID=-1;
		String returnLine=null;
		try{
			Connection con = loadDatabaseConnection();
			Statement stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery(new StringBuffer().append("SELECT getLineID('").append(documentHash).append("',").append(line).append(",").append(sequenceNo).append(");").toString());
			// With no result row the id becomes LINE_DOES_NOT_EXIST (-8). Any negative id skips
			// the read, so the method returns null.
			lineID = (rs.next())? rs.getInt(1):ErrorCodes.LINE_DOES_NOT_EXIST;
			if (lineID>=0){
				rs = stmt.executeQuery(new StringBuffer().append("SELECT content from doc_").append(documentHash).append("_document where lineID=").append(lineID).toString());
				if (rs.next()) returnLine =new StringBuffer().append( rs.getString("content")).append("\n").toString();
				else{
					returnLine = null;
				}
				rs.close();
				con.close();
				if (returnLine!=null){
					returnLine=returnLine.replaceAll("@astrick@", "'");
					returnLine=returnLine.replaceAll("\r", "");
				}
				else returnLine = "";
			}
			rs.close();
			con.close();
		}catch(Exception e){
			logException(e.getMessage());
			e.printStackTrace();
		}
		return returnLine;
	}

	public String getLocks(String documentHash){
		// Returns the numbers of lines holding a live lock, in ascending order, one per text line.
		// Returns "" when there are none or when isDocument returns a negative value.
		if (!isDocumentHash(documentHash)) return null;
		String locks="";
		try{
			Connection con = loadDatabaseConnection();
			Statement stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery(new StringBuffer().append("SELECT isDocument('").append(documentHash).append("');").toString());
			rs.next();
			if (rs.getInt(1)>=0){
				rs = stmt.executeQuery(new StringBuffer().append("SELECT lineno from doc_").append(documentHash).append("_document where locked is not null AND age('now',lockdate)<'").append(Configuration.LOCK_TIMEOUT_SQL).append("' order by lineno asc;").toString());
				while (rs.next()) locks=new StringBuffer().append(locks).append(rs.getString("lineNo")).append("\n").toString();
			}
			rs.close();
			con.close();
		}catch(Exception e){
			logException(e.getMessage());
			e.printStackTrace();
		}
		return locks;
	}

	/** retrieves the locks and the uids of users from the DBS
	* @param documentHash: the unique hascode of the document
	* @return a string source of line no's comma separated uid pairs
	* */
	public String getLocksAndUIDs(String documentHash){
		// Same query as getLocks, but each entry is "lineNo,userId", for example "4,17\n9,17\n".
		if (!isDocumentHash(documentHash)) return null;
		String locks="";
		try{
			Connection con = loadDatabaseConnection();
			Statement stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery(new StringBuffer().append("SELECT isDocument('").append(documentHash).append("');").toString());
			rs.next();
			if (rs.getInt(1)>=0){
				rs = stmt.executeQuery(new StringBuffer().append("SELECT lineno,locked from doc_").append(documentHash).append("_document where locked is not null AND age('now',lockdate)<'").append(Configuration.LOCK_TIMEOUT_SQL).append("' order by lineno asc;").toString());
				while (rs.next()) locks=new StringBuffer().append(locks).append(rs.getString("lineNo")).append(",").append(rs.getString("locked")).append("\n").toString() ;
			}
			rs.close();
			con.close();
		}catch(Exception e){
			logException(e.getMessage());
			e.printStackTrace();
		}
		return locks;
	}

	private long getSequenceNo(String documentHash){

		// Reads the latest sequence number from getLastSequenceNo for the document-level replies
		// of getDocument and saveDocument. Returns 0 when no row comes back and -1 after an
		// exception.
		if (!isDocumentHash(documentHash)) return ErrorCodes.DOCUMENT_DOES_NOT_EXIST;
		long sequenceNoNew =-1;
		try{
			Connection con = loadDatabaseConnection();
			Statement stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery(new StringBuffer().append("SELECT getLastSequenceNo('").append(documentHash).append("');").toString());
			if (rs.next()) {
				sequenceNoNew = rs.getLong(1);
			}
			else{
				sequenceNoNew = 0;
			}
			rs.close();
			con.close();
		}catch(Exception e){
			logException(e.getMessage());
			e.printStackTrace();
		}
        return sequenceNoNew;
	}

	public long getSequenceNo(String documentHash, long sequenceNoOld, long lineID){

		// Asks the getSequenceNo database function for the sequence number that follows an edit on
		// lineID, given the caller's old number. Returns -1 when no row comes back or after an
		// exception.
		if (!isDocumentHash(documentHash)) return ErrorCodes.DOCUMENT_DOES_NOT_EXIST;
		long sequenceNoNew = -1;
		try{
			Connection con = loadDatabaseConnection();
			Statement stmt = con.createStatement();

			ResultSet rs = stmt.executeQuery(new StringBuffer().append("SELECT getSequenceNo('").append(documentHash).append("',").append(lineID).append(",").append(sequenceNoOld).append(");").toString());
			if (rs.next()) {
				sequenceNoNew = rs.getLong(1);
			}
			else{
					sequenceNoNew = -1;
			}
			rs.close();
			con.close();
		}catch(Exception e){
			logException(e.getMessage());
			e.printStackTrace();
		}
        return sequenceNoNew;
	}

	public long insert(String documentHash,long line, long userID, int startPosition, int endPosition, String toInsert, long sequenceNo){
		// Replaces the characters from startPosition up to endPosition with toInsert; when start
		// equals end, this is a pure insertion. For example, "helo" with start 3, end 3 and "l"
		// becomes "hello". Unlike delete, any failed lock is reported as CANNOT_LOCK (-6).
		if (!isDocumentHash(documentHash)) return ErrorCodes.DOCUMENT_DOES_NOT_EXIST;

		long lineID=-1;
		try{
			Connection con = loadDatabaseConnection();
			Statement stmt = con.createStatement();
			lineID = lockLine(documentHash, line, userID, sequenceNo);
			if (lineID<0) return ErrorCodes.CANNOT_LOCK;
			ResultSet rs = stmt.executeQuery(new StringBuffer().append("SELECT content from doc_").append(documentHash).append("_document where lineID=").append(lineID).append(" and locked=").append(userID).append(" AND age('now',lockdate)<'").append(Configuration.LOCK_TIMEOUT_SQL).append("';").toString());
			String lineContents;
			if (rs.next()){
				lineContents = rs.getString(1);
				if (lineContents.length()>=endPosition && lineContents.length()>=startPosition && startPosition<=endPosition && startPosition>=0 && endPosition>=0){
					String toReplace=new StringBuffer().append(lineContents.subSequence(0, startPosition)).append(toInsert).append(lineContents.subSequence(endPosition, lineContents.length())).toString();
					System.out.println(new StringBuffer().append("updating line ").append(line).append(": ").append(toReplace).toString());
					rs.close();
					con.close();
					// If toInsert holds an inner "\n", updateLine refuses with
					// CANNOT_EDIT_MULTIPLE_LINES (-5). A single trailing "\n" is stripped.
					return updateLine(documentHash, line,userID,toReplace, sequenceNo);

				}
				else return ErrorCodes.EDITING_OUTSIDE_BOUNDS;
			}
			else{
                rs.close();
                con.close();
                return ErrorCodes.LINE_DOES_NOT_EXIST;
			}

		}catch(Exception e){
			logException(e.getMessage());
			e.printStackTrace();
		}
		return ErrorCodes.CONNECTION_FAILED;
	}

	/**
	 * Loads the driver class by name and opens a new connection on every call. On failure it
	 * returns null, so the caller's createStatement throws inside the caller's own catch.
	 */
	private Connection loadDatabaseConnection(){
		try{
			Class.forName(Configuration.SQL_DRIVER);
			Connection con = DriverManager.getConnection(Configuration.DATABASE_URL,Configuration.DATABASE_LOGIN,Configuration.DATABASE_PASSWORD);
			System.out.println(new StringBuffer().append("URL: ").append(Configuration.DATABASE_URL).append(", Connection: ").append(con).toString());
			return con;
		}
		catch(Exception e){
			logException(e.getMessage());
			e.printStackTrace();
		}

	return null;
	}

	/** loads a document onto the DBS
	* @param documentName: the name under which the document is stored
	* @param document: the contents of the document that needs to be loaded
	* @return the key(hashcode) of the document if successful, and null in the case of failure <br>
	* 	documentHash is null if the document is null, or if the document with that hashcode already exists
	* */
	public String loadDocument(String documentName, String document){
		if (document==null) return null;
		// The key is computed from the raw text, and getHashCode repeats the normalisation below,
		// so the key matches the stored lines.
		String documentHash =getHashCode(document);
		//initially remove all problematic characters
		document=document.replaceAll("'", "@astrick@");

		//testing document length
		if(document.length()==0) document="\n";
		else{
			if (!"\n".equals(new StringBuffer().append(document.charAt(document.length()-1)).toString())) document=new StringBuffer().append(document).append("\n").toString();
		}

		//replace all newlines with valid lineends
		document = document.replaceAll("\n", "\r\n");

			try{
				Connection con = loadDatabaseConnection();
				// Turning auto-commit off makes the table lock and all line inserts a single
				// transaction, committed together at commit.
				con.setAutoCommit(false);
				Statement stmt = con.createStatement();
				// The name's quotes are doubled in the SQL way rather than marked, and a null name
				// is written as the text null. A non-zero result from createdocument makes the
				// method return null.
				ResultSet rs = stmt.executeQuery(new StringBuffer().append("SELECT createdocument('").append(documentHash).append("','").append(documentName==null?null:documentName.replaceAll("'", "''")).append("');").toString());
				rs.next();
				if (rs.getInt(1)==0){
					// After the "\r\n" replacement, splitting on "\n" leaves a "\r" at the end of
					// each line. For example, "a\nb" is stored as "a\r" and "b\r"; readers strip
					// the "\r".
					String[] documentLine = document.split("\n");
					System.out.println(documentLine.length);
					stmt.executeUpdate(new StringBuffer().append("LOCK doc_").append(documentHash).append("_document IN EXCLUSIVE MODE;").toString());
					for (int i=0;i<documentLine.length;i++){
							// Line numbers start at 1.
							stmt.executeUpdate(new StringBuffer().append("INSERT INTO doc_").append(documentHash).append("_document (lineno,content) VALUES (").append(i+1).append(",'").append(documentLine[i]).append("')").toString());
							System.out.println(new StringBuffer().append("inserting: ").append(documentLine[i]).toString());
					}
				}
				else{
					documentHash=null;
				}
				rs.close();
				con.commit();
				con.close();
			}catch(Exception e){
				logException(e.getMessage());
				e.printStackTrace();
			}
		return documentHash;
	}

	//TODO: what do you do if it takes too long for someone to send/receive an update?  something needs lock refreshing
	public long lockLine(String documentHash,long line,long userID, long sequenceNo){

		// Calls the acquirelock function and returns its result: a line id of zero or more on
		// success, negative otherwise. If no row comes back it returns CONNECTION_FAILED. The edit
		// methods call this first and stop on a negative value.
		if (!isDocumentHash(documentHash)) return ErrorCodes.DOCUMENT_DOES_NOT_EXIST;

		long returnValue=-1;
		try{
			Connection con = loadDatabaseConnection();
			Statement stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery(new StringBuffer().append("SELECT acquirelock('").append(documentHash).append("',").append(userID).append(",").append(line).append(",").append(sequenceNo).append(");").toString());
			returnValue= (rs.next())?rs.getLong(1):ErrorCodes.CONNECTION_FAILED;
			rs.close();
			con.close();
		}catch(Exception e){
			logException(e.getMessage());
			e.printStackTrace();
		}
		return returnValue;
	}

	/** logs the exception in an error file
	* @param exceptionMessage: the message associated with an exception
	*/
	private void logException(String exceptionMessage){

		// Appends the local time and the message to the log file. A null message is written as
		// "null". IOExceptions are swallowed, so logging never throws into the callers' catch
		// blocks.
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
	    sdf.setTimeZone(TimeZone.getDefault());

		try {
			BufferedWriter out = new BufferedWriter(new FileWriter(Configuration.LOG, true));
			out.write(new StringBuffer().append(sdf.format(cal.getTime())).append(" ").append(exceptionMessage).toString());
			out.close();
		} catch (IOException e) {
		}

	}

	/** retrieves a document from the DBS
	 * @param documentHash: the unique hascode of the document
	 * @return the filename, the last sequence number and the contents of the document,
	 * 	or null if the document does not exist
	 * */
	public String saveDocument(String documentHash){
		// Builds a header of "filename: NAME\nsequence number: N\n", then appends every line in
		// lineNo order, each followed by "\n", with quotes restored and "\r" removed. Returns null
		// when the documents table has no row for the hash.
		if (!isDocumentHash(documentHash)) return null;
		String document=null;
		try{
			Connection con = loadDatabaseConnection();
			Statement stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery(new StringBuffer().append("SELECT document_name from documents where document_hash='").append(documentHash).append("';").toString());
			document = (rs.next())? new StringBuffer().append("filename: ").append(rs.getString("document_name")).append("\nsequence number: ").append(getSequenceNo(documentHash)).append("\n").toString():null;
			if (document!=null){
				rs = stmt.executeQuery(new StringBuffer().append("SELECT content from doc_").append(documentHash).append("_document order by lineNo asc").toString());
				while (rs.next()){
					document=new StringBuffer().append(document).append(rs.wasNull()?"":rs.getString(1)).append("\n").toString() ;
				}
				document=document.replaceAll("@astrick@", "'");
				document=document.replaceAll("\r", "");
			}
			rs.close();
			con.close();
		}catch(Exception e){
			logException(e.getMessage());
			e.printStackTrace();
		}
		return document;
	}

	/** reads a text file into memory
	 * @param filename: the absolute pathname of a file
	 * @return string containing the contents of the file locatable by the filename
	 * */ 
	private static String readTXTFile(String filename){
		// Puts a "\n" before each line read, so a file with lines a and b gives "\na\nb". An empty
		// or unreadable file gives "".
		if (filename==null) return null;

		String document="";
		try {
		  BufferedReader in = new BufferedReader(new FileReader(filename));
		  String str;
		  while ((str = in.readLine()) != null) {
		    document=new StringBuffer().append(document).append("\n").append(str).toString();
		  }
		  in.close();
		  }
		catch (IOException e) {
	  	}
		return document;
	}

	public long unlockLine(String documentHash,long line,long userID, long sequenceNo){

		// Calls the releaselock function with the same arguments lockLine passes to acquirelock.
		// With no result row it returns CONNECTION_FAILED.
		if (!isDocumentHash(documentHash)) return ErrorCodes.DOCUMENT_DOES_NOT_EXIST;

		long returnValue=-1;
		try{
			Connection con = loadDatabaseConnection();
			Statement stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery(new StringBuffer().append("SELECT releaselock('").append(documentHash).append("',").append(userID).append(",").append(line).append(",").append(sequenceNo).append(");").toString());
			returnValue= (rs.next())?rs.getLong(1):ErrorCodes.CONNECTION_FAILED;
			rs.close();
			con.close();
		}catch(Exception e){
			logException(e.getMessage());
			e.printStackTrace();
		}
		return returnValue;
	}

	public long updateLine(String documentHash, long line, long userID, String updatedLine, long sequenceNo){
		// Locks the line for the user, then calls updateLines with the line number, the row id,
		// the user and the new content. On success it returns the new sequence number; a negative
		// result from updateLines is returned as is.
		if (!isDocumentHash(documentHash)) return ErrorCodes.DOCUMENT_DOES_NOT_EXIST;

		try{
			Connection con = loadDatabaseConnection();
			Statement stmt = con.createStatement();
			long lineID = lockLine(documentHash, line, userID, sequenceNo);
			if (lineID<0) return lineID;
			//only a single line may be replaced
			if (updatedLine.split("\n").length==1){
				if (updatedLine!=null) updatedLine=updatedLine.replaceAll("\n", "").replaceAll("'", "@astrick@");
				ResultSet rs = stmt.executeQuery(new StringBuffer().append("SELECT updateLines('").append(documentHash).append("',").append(line).append(",").append(lineID).append(",").append(userID).append(",'").append(updatedLine).append("');").toString());
				rs.next();
				int result = rs.getInt(1);
				if (result<0){
					rs.close();
					con.close();
					return result;
				}
				rs.close();
				con.close();
				return getSequenceNo(documentHash,sequenceNo, lineID);
			}
			return ErrorCodes.CANNOT_EDIT_MULTIPLE_LINES;
		}catch(Exception e){
			logException(e.getMessage());
			e.printStackTrace();
		}
		return ErrorCodes.CONNECTION_FAILED;
	}

	/** lists the updates made to a document after a given sequence number
	 * @param documentHash: the unique hascode of the document
	 * @param sequenceNo: the last sequence number known to the caller
	 * @return the newest sequence number followed by one line per update, or null if there are no updates
	 * */
	public String updates(String documentHash, long sequenceNo){
		if (!isDocumentHash(documentHash)) return null;
		String updates="";
		boolean isUpdated=false;
		try{
			Connection con = loadDatabaseConnection();
			Statement stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery(new StringBuffer().append("SELECT updateNo,lineNo,content,lineID,deltalines from doc_").append(documentHash).append("_updates where updateNo>").append(sequenceNo).toString());
			while (rs.next()){
				isUpdated=true;
				sequenceNo=rs.getLong("updateNo");
				int lines=rs.getInt("deltalines");
				//the content column holds the kind of update: 3 added lines, 2 deleted line, 1 replaced line
				if (rs.getInt("content")==3){
					for (int i=0;i<lines;i++){
						// An add row covering several lines is expanded by reading row ids lineID
						// to lineID+deltalines-1, paired with line numbers lineNo onward.
						updates=new StringBuffer().append(updates).append("'add','").append(sequenceNo).append("','").append(rs.getLong("lineNo")+i).append("','").append(getLine(rs.getLong("lineID")+i, documentHash, sequenceNo)).append("'\n").toString();
					}
				}
				else if (rs.getInt("content")==2){
					updates=new StringBuffer().append(updates).append("'delete','").append(sequenceNo).append("','").append(rs.getLong("lineNo")).append("'\n").toString();
				}
				else if (rs.getInt("content")==1){
					updates=new StringBuffer().append(updates).append("'replace','").append(sequenceNo).append("','").append(rs.getLong("lineNo")).append("','").append(getLine(rs.getLong("lineID"), documentHash, sequenceNo)).append("'\n").toString();
				}
			}
			rs.close();
			con.close();
			if (isUpdated){
				updates=new StringBuffer().append(sequenceNo).append("\n").append(updates).toString();
				return updates;
			}
			return null;
		}catch(Exception e){
			logException(e.getMessage());
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Negative codes share the long return value with non-negative sequence numbers and line ids,
	 * so callers tell them apart by sign.
	 */
	public class ErrorCodes {
		public static final int SUCCESS = 	0;
		public static final int CONNECTION_FAILED =-1;
		public static final int DOCUMENT_ALREADY_LOADED=-2;
		public static final int DOCUMENT_DOES_NOT_EXIST=-3;
		public static final int EDITING_OUTSIDE_BOUNDS=-4;
		public static final int CANNOT_EDIT_MULTIPLE_LINES=-5;
		public static final int CANNOT_LOCK=-6;
		public static final int CANNOT_UNLOCK=-7;
		public static final int LINE_DOES_NOT_EXIST=-8;
	    }
	
	/**
	 * Constants read by the connection code, the lock-age checks in SQL, and logException.
	 */
	public class Configuration {
		public static final String DATABASE_URL = "jdbc:postgresql://db.example:8110/OmniServer";
		public static final String DATABASE_LOGIN = "DB_USER";
		public static final String DATABASE_PASSWORD = "DB_PASSWORD";
		public static final String SQL_DRIVER = "org.postgresql.Driver";
		public static final int LOCK_TIMEOUT = 60*1000; //1 minute in ms
		public static final String LOCK_TIMEOUT_SQL = "00:01"; //1 minute in postgres
		public static final boolean DEBUG = true;
		/**
		 * A relative path, resolved against the process's working directory.
		 */
		public static final String LOG = "exceptions.log";
		public static final String JWS_ADDRESS = "http://ws.example:8110/axis/omniserver/OmniServer_dev.jws";
		public static final boolean RUN_VIA_WEB = false;
	    }
	
}
