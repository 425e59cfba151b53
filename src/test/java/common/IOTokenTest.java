/*
 * Writes, reads, tests for and deletes a file in a temporary directory, passing the IOToken
 * returned by the write to each later action.
 */
package common;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import silver.core.Pioval;

public class IOTokenTest {

	/**
	 * The read, isFile and delete actions each return a Pioval node; this takes its value child.
	 */
	private static Object value(final Object ioval) {
		return ((Pioval) ioval).getChild_v();
	}

	@Test
	public void fileActionsThreadTheToken() throws Exception {
		final File dir = Files.createTempDirectory("iotoken").toFile();
		final StringCatter path = new StringCatter(new File(dir, "a.txt").getPath());
		IOToken io = IOToken.singleton.writeBinaryFile(path, "hello".getBytes(StandardCharsets.UTF_8));
		assertEquals("hello", value(io.readFile(path)).toString());
		assertEquals(Boolean.TRUE, value(io.isFile(path)));
		assertEquals(Boolean.TRUE, value(io.deleteFile(path)));
		assertEquals(Boolean.FALSE, value(io.isFile(path)));
		dir.delete();
	}
}
