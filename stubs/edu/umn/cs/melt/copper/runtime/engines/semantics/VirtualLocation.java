// A small stand-in for the parser generator's class of the same name (outside code that no
// registry serves), written from its callers in this tree: the position in the input (file name,
// line, column) at which a scanned token starts.
package edu.umn.cs.melt.copper.runtime.engines.semantics;

public class VirtualLocation {

	private final String fileName;
	private final int line;
	private final int column;

	public VirtualLocation(final String fileName, final int line, final int column) {
		this.fileName = fileName;
		this.line = line;
		this.column = column;
	}

	public String getFileName() {
		return fileName;
	}

	public int getLine() {
		return line;
	}

	public int getColumn() {
		return column;
	}

	@Override
	public String toString() {
		return fileName + ":" + line + ":" + column;
	}
}
