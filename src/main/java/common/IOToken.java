package common;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Random;

import common.exceptions.SilverError;

import silver.core.NIOVal;
import silver.core.NRandomGen;
import silver.core.Pioval;
import silver.core.Pjust;
import silver.core.Pnothing;

/**
 * The token threaded through IO actions: each action takes the current token, performs its
 * effect, and returns the next token (alone, or in an IOVal with the action's result), so the
 * effects happen in the order the tokens are demanded.
 */
public final class IOToken {
	/** The token the program starts with. */
	public static final IOToken singleton = new IOToken();

	private IOToken() {
	}

	/** Writes text to standard output. */
	public IOToken print(final StringCatter text) {
		System.out.print(text.toString());
		// Flushed on every print so the text appears before any later read of standard input or a
		// crash.
		System.out.flush();
		// Returns the same token. Ordering comes from callers threading it, not from a new object.
		return this;
	}

	/** @return the text of a file (UTF-8) */
	public NIOVal readFile(final StringCatter path) {
		try {
			// Reads the whole file into memory. Any IOException, a missing file included, becomes
			// a SilverError.
			return new Pioval(this, new StringCatter(new String(Files.readAllBytes(Paths.get(path.toString())), StandardCharsets.UTF_8)));
		} catch (final IOException e) {
			throw new SilverError("Error reading file " + path + ": " + e.getMessage(), e);
		}
	}

	/** @return the bytes of a file */
	public NIOVal readByteFile(final StringCatter path) {
		try {
			return new Pioval(this, Files.readAllBytes(Paths.get(path.toString())));
		} catch (final IOException e) {
			throw new SilverError("Error reading file " + path + ": " + e.getMessage(), e);
		}
	}

	/** @return a line of standard input (just), or nothing at the end of the input */
	public NIOVal readLineStdin() {
		try {
			// One reader is kept across calls, so input it buffered ahead is not lost between
			// lines.
			final String line = stdin().readLine();
			return new Pioval(this, line == null ? new Pnothing() : new Pjust(new StringCatter(line)));
		} catch (final IOException e) {
			throw new SilverError("Error reading standard input: " + e.getMessage(), e);
		}
	}

	private static BufferedReader stdinReader = null;

	/**
	 * Synchronized so that concurrent first calls make only one reader.
	 */
	private static synchronized BufferedReader stdin() {
		if (stdinReader == null) {
			stdinReader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		}
		return stdinReader;
	}

	/** @return whether the path names a regular file */
	public NIOVal isFile(final StringCatter path) {
		return new Pioval(this, Boolean.valueOf(new File(path.toString()).isFile()));
	}

	/** @return whether the path names a directory */
	public NIOVal isDirectory(final StringCatter path) {
		return new Pioval(this, Boolean.valueOf(new File(path.toString()).isDirectory()));
	}

	/** @return the current directory */
	public NIOVal cwd() {
		return new Pioval(this, new StringCatter(System.getProperty("user.dir")));
	}

	/** Deletes a file; @return whether it was deleted */
	public NIOVal deleteFile(final StringCatter path) {
		return new Pioval(this, Boolean.valueOf(new File(path.toString()).delete()));
	}

	/** Deletes files; @return whether all were deleted */
	public NIOVal deleteFiles(final ConsCell paths) {
		boolean all = true;
		for (ConsCell c = paths; !c.nil(); c = c.tail()) {
			// Uses &=, not &&, so deletion goes on after a failure. The result is false if any
			// file was not deleted.
			all &= new File(c.head().toString()).delete();
		}
		return new Pioval(this, Boolean.valueOf(all));
	}

	/**
	 * Deletes the files (not the subdirectories) in a directory; @return whether all were deleted
	 */
	public NIOVal deleteDirFiles(final StringCatter dir) {
		final File[] files = new File(dir.toString()).listFiles();
		// listFiles gives null when the path is not a directory or cannot be read. Nothing is
		// deleted and false is returned.
		if (files == null) {
			return new Pioval(this, Boolean.FALSE);
		}
		boolean all = true;
		for (final File f : files) {
			// Subdirectories are skipped and do not affect the result.
			if (f.isFile()) {
				all &= f.delete();
			}
		}
		return new Pioval(this, Boolean.valueOf(all));
	}

	/** Copies a file, replacing the destination. */
	public IOToken copyFile(final StringCatter src, final StringCatter dst) {
		try {
			Files.copy(Paths.get(src.toString()), Paths.get(dst.toString()), StandardCopyOption.REPLACE_EXISTING);
			return this;
		} catch (final IOException e) {
			throw new SilverError("Error copying file " + src + " to " + dst + ": " + e.getMessage(), e);
		}
	}

	/** Writes bytes to a file, replacing it. */
	public IOToken writeBinaryFile(final StringCatter path, final byte[] contents) {
		try {
			Files.write(Paths.get(path.toString()), contents);
			return this;
		} catch (final IOException e) {
			throw new SilverError("Error writing file " + path + ": " + e.getMessage(), e);
		}
	}

	/** Makes a directory and its missing parents; @return whether it was made */
	public NIOVal mkdir(final StringCatter path) {
		// mkdirs also returns false when the directory already exists.
		return new Pioval(this, Boolean.valueOf(new File(path.toString()).mkdirs()));
	}

	/** Runs a random generator with a fresh source of randomness; @return its value */
	public NIOVal runRandomGen(final OriginContext originCtx, final NRandomGen generator) {
		// A fresh, unseeded Random on each call, so results differ from run to run.
		return new Pioval(this, RandomGen.runRandomGen(originCtx, new Random(), generator));
	}
}
