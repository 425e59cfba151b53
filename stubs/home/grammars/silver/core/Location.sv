grammar silver:core;

-- Where a piece of text is. (The location annotation that the parser's trees carry is left out:
-- the compiler reads no annotation declaration yet.)
nonterminal Location;

synthesized attribute filename :: String;
synthesized attribute line :: Integer;
synthesized attribute column :: Integer;
synthesized attribute endLine :: Integer;
synthesized attribute endColumn :: Integer;
synthesized attribute index :: Integer;
synthesized attribute endIndex :: Integer;

attribute filename occurs on Location;
attribute line occurs on Location;
attribute column occurs on Location;
attribute endLine occurs on Location;
attribute endColumn occurs on Location;
attribute index occurs on Location;
attribute endIndex occurs on Location;

abstract production loc
top::Location ::= filename::String line::Integer column::Integer endLine::Integer endColumn::Integer index::Integer endIndex::Integer
{
  top.filename = filename;
  top.line = line;
  top.column = column;
  top.endLine = endLine;
  top.endColumn = endColumn;
  top.index = index;
  top.endIndex = endIndex;
}

-- A location that no text gives.
function bogusLoc
Location ::=
{
  return loc("??", 0 - 1, 0 - 1, 0 - 1, 0 - 1, 0 - 1, 0 - 1);
}

-- The location of a whole text, for trees made from a string.
function txtLoc
Location ::= text::String
{
  return loc(text, 0 - 1, 0 - 1, 0 - 1, 0 - 1, 0 - 1, 0 - 1);
}
