/*
 * uploadFile stores two copies of a file, the committed one and a working buffer, and makes it the
 * open file. Edit, delete and insert change only the buffer of the file named in the caller's
 * session, and synchronize copies that buffer over the committed copy. A session is created on a
 * user's first call and binds to whichever file was last uploaded or downloaded at that moment.
 * Vectors returned to callers are new Vectors, so changing them leaves the stored lists as they
 * were.
 */
package wst14;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Keeps each file as uploaded and its buffer of unsynchronized edits, both Vectors of lines
 * (counted from 0; a range start..end includes both ends), and each user's session.
 */
public class OmniWSImpl implements OmniWS{

    /**
     * Committed copies, changed only by uploadFile and synchronize.
     */
    private Hashtable files = new Hashtable();
    /**
     * Working copies that the edit, delete and insert calls change.
     */
    private Hashtable buffers = new Hashtable();
    /**
     * User name to Session.
     */
    private Hashtable sessions = new Hashtable();
    /**
     * Name of the last uploaded or successfully downloaded file; each new session takes it.
     */
    private String openFile;

    /** A user's session: the file the user works on and the user's marked lines. */
    private class Session {
        /**
         * The initializer reads openFile when the Session is built and fileName is never
         * reassigned, so later uploads or downloads do not move an existing session to another
         * file.
         */
        String fileName = openFile;
        int startLine = -1;
        int endLine = -1;
    }

    /**
     * Uploading an existing name again replaces both copies, dropping edits not yet synchronized.
     */
    public void uploadFile(Vector file, String fileName) {
        files.put(fileName, new Vector(file));
        buffers.put(fileName, new Vector(file));
        openFile = fileName;
    }

    public Vector downloadFile(String fileName) {
        Vector file = (Vector) files.get(fileName);
        if (file == null) {
            return null;
        }
        // Only a successful download changes the open file; an unknown name returns null and
        // leaves it as it was.
        openFile = fileName;
        return new Vector(file);
    }

    public void markFileLines(int startLine, int endLine, String user) {
        Session session = getSession(user);
        session.startLine = startLine;
        session.endLine = endLine;
    }

    public Vector getAllSessions() {
        return new Vector(sessions.keySet());
    }

    public Vector getFileSessions(String fileName) {
        Vector users = new Vector();
        for (Enumeration e = sessions.keys(); e.hasMoreElements();) {
            String user = (String) e.nextElement();
            // A null fileName argument throws NullPointerException; a session whose file is null
            // never matches.
            if (fileName.equals(((Session) sessions.get(user)).fileName)) {
                users.add(user);
            }
        }
        return users;
    }

    public void synchronize(String user) {
        String fileName = getSession(user).fileName;
        // The buffer stays in place, so later edits keep building on it while files gets a
        // separate copy.
        files.put(fileName, new Vector((Vector) buffers.get(fileName)));
    }

    public Vector getLatestFileBuffer(String fileName) {
        Vector buffer = (Vector) buffers.get(fileName);
        return buffer == null ? null : new Vector(buffer);
    }

    public void updateFileBuffer(int startLine, int endLine, String userName) {
        Session session = getSession(userName);
        // The user's marked range goes back to -1, -1.
        session.startLine = -1;
        session.endLine = -1;
    }

    public void editFileContents(Vector newFile, int startLine, int endLine, String user) {
        Vector buffer = getBuffer(user);
        // subList's end is exclusive, hence endLine + 1. Example: buffer [a,b,c,d], range 1..2,
        // newFile [x]: clearing gives [a,d] and addAll gives [a,x,d]; indexes outside the buffer
        // throw IndexOutOfBoundsException.
        buffer.subList(startLine, endLine + 1).clear();
        buffer.addAll(startLine, newFile);
    }

    public void deleteFileContents(int startLine, int endLine, String user) {
        // Both ends are included, so 0..0 removes only the first line.
        getBuffer(user).subList(startLine, endLine + 1).clear();
    }

    public void insertFileContents(Vector fileSection, int line, int column, String user) {
        Vector buffer = getBuffer(user);
        String split = (String) buffer.get(line);
        Vector section = new Vector(fileSection);
        int last = section.size() - 1;
        // Example: line "hello", column 2, section ["X","Y"] gives "heX" and "Yllo" in place of
        // the line. With one element both sets hit index 0 and give "heXllo". An empty section
        // throws, and a column past the line's end throws StringIndexOutOfBoundsException.
        section.set(0, split.substring(0, column) + section.get(0));
        section.set(last, section.get(last) + split.substring(column));
        buffer.remove(line);
        buffer.addAll(line, section);
    }

    public Object getLineAt(int lineNum, String fileName) {
        Vector buffer = (Vector) buffers.get(fileName);
        // Reads the working buffer, not the committed copy; an unknown file or an index outside it
        // gives null instead of an exception.
        if (buffer == null || lineNum < 0 || lineNum >= buffer.size()) {
            return null;
        }
        return buffer.get(lineNum);
    }

    // the user's session, made on the open file at the user's first call
    private Session getSession(String user) {
        Session session = (Session) sessions.get(user);
        if (session == null) {
            session = new Session();
            sessions.put(user, session);
        }
        return session;
    }

    private Vector getBuffer(String user) {
        // The buffer of the file bound to the user's session; edit calls need that file to have
        // been uploaded first.
        return (Vector) buffers.get(getSession(user).fileName);
    }
}
