-- OmniServer_dev's schema: the documents table and the stored functions that OmniServer_dev calls.
-- Each document <hash> has doc_<hash>_document (its lines, numbered from 1) and doc_<hash>_updates
-- (its sequence-numbered updates; content holds the kind: 3 lines added, 2 line deleted,
-- 1 line replaced). Error numbers are those of OmniServer_dev.ErrorCodes. A lock is held while
-- lockdate is younger than one minute (Configuration.LOCK_TIMEOUT_SQL).

CREATE TABLE IF NOT EXISTS documents (
	document_hash numeric PRIMARY KEY,
	document_name text,
	update timestamp
);

-- 0, or DOCUMENT_DOES_NOT_EXIST (-3)
CREATE OR REPLACE FUNCTION isDocument(hash text) RETURNS integer AS $$
BEGIN
	IF EXISTS (SELECT 1 FROM documents WHERE document_hash = hash::numeric) THEN
		RETURN 0;
	END IF;
	RETURN -3;
END;
$$ LANGUAGE plpgsql;

-- 0 when the document is created, DOCUMENT_ALREADY_LOADED (-2) when it exists
CREATE OR REPLACE FUNCTION createdocument(hash text, name text) RETURNS integer AS $$
BEGIN
	IF isDocument(hash) = 0 THEN
		RETURN -2;
	END IF;
	INSERT INTO documents (document_hash, document_name, update) VALUES (hash::numeric, name, localtimestamp);
	EXECUTE format('CREATE TABLE %I (lineID serial PRIMARY KEY, lineNo integer, content text, locked bigint, lockdate timestamp)', 'doc_' || hash || '_document');
	EXECUTE format('CREATE TABLE %I (updateNo serial PRIMARY KEY, lineNo integer, content integer, lineID integer, deltalines integer)', 'doc_' || hash || '_updates');
	RETURN 0;
END;
$$ LANGUAGE plpgsql;

-- drops the document's tables and row: 0, or DOCUMENT_DOES_NOT_EXIST (-3)
CREATE OR REPLACE FUNCTION closeDocument(hash text) RETURNS integer AS $$
BEGIN
	IF isDocument(hash) < 0 THEN
		RETURN -3;
	END IF;
	EXECUTE format('DROP TABLE %I, %I', 'doc_' || hash || '_document', 'doc_' || hash || '_updates');
	DELETE FROM documents WHERE document_hash = hash::numeric;
	RETURN 0;
END;
$$ LANGUAGE plpgsql;

-- the newest updateNo, 0 when there is none
CREATE OR REPLACE FUNCTION getLastSequenceNo(hash text) RETURNS bigint AS $$
DECLARE
	last bigint;
BEGIN
	EXECUTE format('SELECT coalesce(max(updateNo), 0) FROM %I', 'doc_' || hash || '_updates') INTO last;
	RETURN last;
END;
$$ LANGUAGE plpgsql;

-- the lineID of the line that the caller saw as number line at sequence number seq: later
-- additions and deletions above it move it; LINE_DOES_NOT_EXIST (-8) once it is deleted
CREATE OR REPLACE FUNCTION getLineID(hash text, line bigint, seq bigint) RETURNS bigint AS $$
DECLARE
	u record;
	id bigint;
BEGIN
	FOR u IN EXECUTE format('SELECT lineNo, content, deltalines FROM %I WHERE updateNo > $1 ORDER BY updateNo', 'doc_' || hash || '_updates') USING seq LOOP
		IF u.content = 3 AND u.lineNo <= line THEN
			line := line + u.deltalines;
		ELSIF u.content = 2 AND u.lineNo <= line THEN
			IF line < u.lineNo + u.deltalines THEN
				RETURN -8;
			END IF;
			line := line - u.deltalines;
		END IF;
	END LOOP;
	EXECUTE format('SELECT lineID FROM %I WHERE lineNo = $1', 'doc_' || hash || '_document') INTO id USING line;
	RETURN coalesce(id, -8);
END;
$$ LANGUAGE plpgsql;

-- locks the line for the user (again, if the user holds it) and returns its lineID;
-- CANNOT_LOCK (-6) while another user holds it, or LINE_DOES_NOT_EXIST (-8)
CREATE OR REPLACE FUNCTION acquirelock(hash text, userID bigint, line bigint, seq bigint) RETURNS bigint AS $$
DECLARE
	id bigint := getLineID(hash, line, seq);
	locked_by bigint;
BEGIN
	IF id < 0 THEN
		RETURN id;
	END IF;
	EXECUTE format('SELECT locked FROM %I WHERE lineID = $1 AND age(''now'', lockdate) < ''00:01''', 'doc_' || hash || '_document') INTO locked_by USING id;
	IF locked_by IS NOT NULL AND locked_by <> userID THEN
		RETURN -6;
	END IF;
	EXECUTE format('UPDATE %I SET locked = $1, lockdate = localtimestamp WHERE lineID = $2', 'doc_' || hash || '_document') USING userID, id;
	RETURN id;
END;
$$ LANGUAGE plpgsql;

-- 0, or CANNOT_UNLOCK (-7) when the user does not hold the line
CREATE OR REPLACE FUNCTION releaselock(hash text, userID bigint, line bigint, seq bigint) RETURNS integer AS $$
DECLARE
	released integer;
BEGIN
	EXECUTE format('UPDATE %I SET locked = NULL, lockdate = NULL WHERE lineID = $1 AND locked = $2 AND age(''now'', lockdate) < ''00:01''', 'doc_' || hash || '_document') USING getLineID(hash, line, seq), userID;
	GET DIAGNOSTICS released = ROW_COUNT;
	IF released = 0 THEN
		RETURN -7;
	END IF;
	RETURN 0;
END;
$$ LANGUAGE plpgsql;

-- records an update and marks the document changed; returns its updateNo
CREATE OR REPLACE FUNCTION recordUpdate(hash text, line bigint, kind integer, id bigint, delta bigint) RETURNS bigint AS $$
DECLARE
	updateNo bigint;
BEGIN
	EXECUTE format('INSERT INTO %I (lineNo, content, lineID, deltalines) VALUES ($1, $2, $3, $4) RETURNING updateNo', 'doc_' || hash || '_updates') INTO updateNo USING line, kind, id, delta;
	UPDATE documents SET update = localtimestamp WHERE document_hash = hash::numeric;
	RETURN updateNo;
END;
$$ LANGUAGE plpgsql;

-- inserts count empty lines at number line, locked by the user, with consecutive lineIDs;
-- returns the first new lineID, or LINE_DOES_NOT_EXIST (-8) past the end of the document
CREATE OR REPLACE FUNCTION addlines(hash text, line bigint, count bigint, userID bigint) RETURNS bigint AS $$
DECLARE
	doc text := 'doc_' || hash || '_document';
	last bigint;
	first bigint;
BEGIN
	EXECUTE format('LOCK TABLE %I IN EXCLUSIVE MODE', doc);
	EXECUTE format('SELECT coalesce(max(lineNo), 0) FROM %I', doc) INTO last;
	IF line < 1 OR line > last + 1 OR count < 1 THEN
		RETURN -8;
	END IF;
	first := nextval(pg_get_serial_sequence(doc, 'lineid'));
	PERFORM setval(pg_get_serial_sequence(doc, 'lineid'), first + count - 1);
	EXECUTE format('UPDATE %I SET lineNo = lineNo + $1 WHERE lineNo >= $2', doc) USING count, line;
	EXECUTE format('INSERT INTO %I (lineID, lineNo, content, locked, lockdate) SELECT $1 + i, $2 + i, '''', $3, localtimestamp FROM generate_series(0, $4 - 1) AS i', doc) USING first, line, userID, count;
	PERFORM recordUpdate(hash, line, 3, first, count);
	RETURN first;
END;
$$ LANGUAGE plpgsql;

-- deletes count lines from the one that the caller saw as number line at seq, all held by the
-- user, later lines moving up: 0, CANNOT_LOCK (-6) or LINE_DOES_NOT_EXIST (-8)
CREATE OR REPLACE FUNCTION deletelines(hash text, line bigint, count bigint, userID bigint, seq bigint) RETURNS integer AS $$
DECLARE
	doc text := 'doc_' || hash || '_document';
	id bigint := getLineID(hash, line, seq);
	first bigint;
	held bigint;
BEGIN
	IF id < 0 THEN
		RETURN id;
	END IF;
	EXECUTE format('SELECT lineNo FROM %I WHERE lineID = $1', doc) INTO first USING id;
	EXECUTE format('SELECT count(*) FROM %I WHERE lineNo BETWEEN $1 AND $2 AND locked = $3 AND age(''now'', lockdate) < ''00:01''', doc) INTO held USING first, first + count - 1, userID;
	IF held < count THEN
		RETURN -6;
	END IF;
	EXECUTE format('DELETE FROM %I WHERE lineNo BETWEEN $1 AND $2', doc) USING first, first + count - 1;
	EXECUTE format('UPDATE %I SET lineNo = lineNo - $1 WHERE lineNo > $2', doc) USING count, first;
	PERFORM recordUpdate(hash, first, 2, id, count);
	RETURN 0;
END;
$$ LANGUAGE plpgsql;

-- replaces the content of a line that the user holds: 0, or CANNOT_LOCK (-6)
CREATE OR REPLACE FUNCTION updateLines(hash text, line bigint, id bigint, userID bigint, newContent text) RETURNS integer AS $$
DECLARE
	current bigint;
BEGIN
	EXECUTE format('UPDATE %I SET content = $1 WHERE lineID = $2 AND locked = $3 AND age(''now'', lockdate) < ''00:01'' RETURNING lineNo', 'doc_' || hash || '_document') INTO current USING newContent, id, userID;
	IF current IS NULL THEN
		RETURN -6;
	END IF;
	PERFORM recordUpdate(hash, current, 1, id, 0);
	RETURN 0;
END;
$$ LANGUAGE plpgsql;

-- the newest updateNo recorded for the line after seqOld
CREATE OR REPLACE FUNCTION getSequenceNo(hash text, id bigint, seqOld bigint) RETURNS bigint AS $$
DECLARE
	newest bigint;
BEGIN
	EXECUTE format('SELECT max(updateNo) FROM %I WHERE lineID = $1 AND updateNo > $2', 'doc_' || hash || '_updates') INTO newest USING id, seqOld;
	RETURN newest;
END;
$$ LANGUAGE plpgsql;
