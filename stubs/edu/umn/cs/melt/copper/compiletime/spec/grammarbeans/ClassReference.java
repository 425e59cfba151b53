// A small stand-in for the parser generator's class of the same name (outside code that no
// registry serves), written from its callers in this tree: a reference, in a parser spec, to a
// terminal class (what a terminal's list of lexer classes holds).
package edu.umn.cs.melt.copper.compiletime.spec.grammarbeans;

public interface ClassReference {
}
