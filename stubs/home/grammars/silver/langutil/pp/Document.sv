grammar silver:langutil:pp;

-- A plain stand-in for the library grammar silver:langutil:pp (documents for pretty printing),
-- whose source comes from the compiler's home or the IDE, hosts that can't be had here. It
-- declares only what the Java of a pp"""...""" template calls (text, cat, realLine, notext) and
-- showDoc to lay a document out; the classes that run are the project's own (silver.langutil.pp
-- in src/main/java), each declaration having the name and type of its class. showDoc calls
-- itself: a built-in, done by the Java class of that name.

nonterminal Document;

abstract production text
top::Document ::= s::String
{
}

abstract production cat
top::Document ::= d1::Document d2::Document
{
}

abstract production realLine
top::Document ::=
{
}

abstract production notext
top::Document ::=
{
}

-- d laid out as text for a page of the given width.
function showDoc
String ::= width::Integer d::Document
{
  return showDoc(width, d);
}
