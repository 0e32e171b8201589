/*
 * Declares the operations of a shared line-based file editor. Whole files move in and out as
 * Vectors of lines, users mark line ranges and are listed by session, and edits, deletions and
 * insertions change a working buffer until synchronize copies it back.
 */
package wst14;

import java.util.Vector;

public interface OmniWS {
    public void uploadFile(Vector file, String fileName);
    public Vector downloadFile(String fileName);
    public void markFileLines(int startLine, int endLine, String user);
    public Vector getAllSessions();
    public Vector getFileSessions(String fileName);
    public void synchronize(String user);
    
    public Vector getLatestFileBuffer(String fileName);
    public void updateFileBuffer(int startLine, int endLine, String userName);
    public void editFileContents(Vector newFile, int startLine, int endLine, String user);
    public void deleteFileContents(int startLine, int endLine, String user);
    public void insertFileContents(Vector fileSection, int line, int column, String user);
    public Object getLineAt(int lineNum, String fileName);
}
