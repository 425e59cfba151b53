grammar silver:core;

-- Origin tracking: where a tree came from.
nonterminal OriginInfo;
nonterminal OriginInfoType;
nonterminal OriginNote;

synthesized attribute originType :: OriginInfoType;
synthesized attribute originNotes :: [OriginNote];
synthesized attribute isNewlyConstructed :: Boolean;
synthesized attribute isBogus :: Boolean;

attribute originType occurs on OriginInfo;
attribute originNotes occurs on OriginInfo;
attribute isNewlyConstructed occurs on OriginInfo;
attribute isBogus occurs on OriginInfoType;

abstract production originOriginInfo
top::OriginInfo ::= typ::OriginInfoType origin::a originNotes::[OriginNote] newlyConstructed::Boolean
{
  top.originType = typ;
  top.originNotes = originNotes;
  top.isNewlyConstructed = newlyConstructed;
}

abstract production originAndRedexOriginInfo
top::OriginInfo ::= typ::OriginInfoType origin::a originNotes::[OriginNote] redex::b redexNotes::[OriginNote] newlyConstructed::Boolean
{
  top.originType = typ;
  top.originNotes = originNotes;
  top.isNewlyConstructed = newlyConstructed;
}

abstract production parsedOriginInfo
top::OriginInfo ::= typ::OriginInfoType source::Location notes::[OriginNote]
{
  top.originType = typ;
  top.originNotes = notes;
  top.isNewlyConstructed = false;
}

abstract production otherOriginInfo
top::OriginInfo ::= typ::OriginInfoType source::String notes::[OriginNote]
{
  top.originType = typ;
  top.originNotes = notes;
  top.isNewlyConstructed = false;
}

abstract production setAtConstructionOIT
top::OriginInfoType ::=
{
  top.isBogus = false;
}

abstract production setAtNewOIT
top::OriginInfoType ::=
{
  top.isBogus = false;
}

abstract production setAtForwardingOIT
top::OriginInfoType ::=
{
  top.isBogus = false;
}

abstract production setAtAccessOIT
top::OriginInfoType ::=
{
  top.isBogus = false;
}

abstract production setFromEntryOIT
top::OriginInfoType ::=
{
  top.isBogus = false;
}

abstract production setFromFFIOIT
top::OriginInfoType ::=
{
  top.isBogus = true;
}

abstract production dbgNote
top::OriginNote ::= string::String
{
}

abstract production originDbgNote
top::OriginNote ::= string::String
{
}
