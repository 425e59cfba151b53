// A small stand-in for the parser generator's class of the same name (outside code that no
// registry serves), written from its callers in this tree: a reference, in a parser spec, to a
// terminal (what a terminal's submit and dominate lists hold).
package edu.umn.cs.melt.copper.compiletime.spec.grammarbeans;

public interface TerminalReference {
}
