grammar silver:core;

-- What a parser declaration's function returns.
nonterminal ParseResult<a>;

synthesized attribute parseSuccess :: Boolean;
synthesized attribute parseErrors :: String;
synthesized attribute parseTree<a> :: a;

attribute parseSuccess occurs on ParseResult<a>;
attribute parseErrors occurs on ParseResult<a>;
attribute parseTree<a> occurs on ParseResult<a>;

abstract production parseSucceeded
top::ParseResult<a> ::= tree::a
{
  top.parseSuccess = true;
  top.parseErrors = "";
  top.parseTree = tree;
}

abstract production parseFailed
top::ParseResult<a> ::= parseError::ParseError
{
  top.parseSuccess = false;
  top.parseErrors =
    case parseError of
    | syntaxError(msg, l, _, _) -> l.filename ++ ":" ++ toString(l.line) ++ ":" ++ toString(l.column) ++ ": " ++ msg
    | unknownParseError(msg, file) -> file ++ ": " ++ msg
    end;
  top.parseTree = error("No parse tree: " ++ top.parseErrors);
}

nonterminal ParseError;

abstract production syntaxError
top::ParseError ::= message::String location::Location expected::[String] matched::[String]
{
}

abstract production unknownParseError
top::ParseError ::= message::String file::String
{
}
