/*
 * Parses small source texts with the composed language's generated parser and searches the
 * concrete tree for one production class to check how a form was read. Some tests also decorate
 * the found node with no inherited attributes and read its forward or its unparse, to see what the
 * form stands for. setUp runs the composed grammar's Init phases once beforehand. find is the
 * shared depth-first search over Node children.
 */
package silver.compiler.composed.Default;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.TopNode;

import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.type.syntax.PfunTypeExpr;
import silver.compiler.definition.type.syntax.Psignature;
import silver.compiler.extension.convenience.PattributeDclInhMultiple;
import silver.compiler.extension.convenience.PattributeDclSynMultiple;
import silver.compiler.extension.templating.PpptemplateExpr;
import silver.compiler.extension.templating.PsingleLineTemplateExpr;
import silver.compiler.extension.templating.PstringAppendCall;
import silver.compiler.modification.collection.PcollectionAttributeDclSyn;
import silver.compiler.modification.collection.PplusPlusOperator;

/**
 * Forms of the composed language read by its parser: a function type, a collection attribute
 * joined by '++', a single-line string template, declarations with 'occurs on' and multi-line
 * pp templates.
 */
public class SvParseFormsTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static Node parse(final String text) throws Exception {
		// Every text is parsed as file T.sv; a syntax error is thrown, which is why the tests
		// declare throws Exception.
		return new Parser_silver_compiler_composed_Default_svParse().parse(text, "T.sv");
	}

	/** The first node of class c in the tree, depth first. */
	private static <T> T find(final Object n, final Class<T> c) {
		// The node itself is tested before its children, so an enclosing match wins over nested
		// ones, and among siblings the leftmost wins.
		if (c.isInstance(n)) return c.cast(n);
		// Values that are not Nodes, such as terminals, end the search down that branch.
		if (!(n instanceof Node)) return null;
		for (int i = 0; i < ((Node) n).getNumberOfChildren(); i++) {
			final T found = find(((Node) n).getChild(i), c);
			if (found != null) return found;
		}
		return null;
	}

	@Test
	public void functionTypeReadsItsSignatureWithParameters() throws Exception {
		// The only function type is the one in the local attribute's declared type; the parameter
		// x::Integer uses a plain type.
		final Node root = parse("function f\nInteger ::= x::Integer\n{\n  local attribute h :: (Integer ::= Integer String);\n  return x;\n}\n");
		final PfunTypeExpr t = find(root, PfunTypeExpr.class);
		assertNotNull(t);
		assertTrue(t.getChild_sig() instanceof Psignature);
		// No inherited attributes are given, and the unparse is demanded without them.
		final DecoratedNode d = t.decorate(TopNode.singleton, (Lazy[]) null);
		assertEquals("(Integer ::= Integer String)", d.synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr).toString());
	}

	@Test
	public void collectionAttributeJoinedByPlusPlus() throws Exception {
		// Of the two collection attributes, find returns the first, names, so its operator must be
		// the ++ one and not the + of total.
		final Node root = parse("synthesized attribute names :: [String] with ++;\nsynthesized attribute total :: Integer with +;\n");
		final PcollectionAttributeDclSyn dcl = find(root, PcollectionAttributeDclSyn.class);
		assertNotNull(dcl);
		assertTrue(dcl.getChild_q() instanceof PplusPlusOperator);
	}

	@Test
	public void templateStringForwardsToTheAppendOfItsPieces() throws Exception {
		// The template holds a ${n} escape, a \t escape and $$.
		final Node root = parse("function greet\nString ::= n::String\n{\n  return s\"Hello, ${n}!\\t$$\";\n}\n");
		final PsingleLineTemplateExpr e = find(root, PsingleLineTemplateExpr.class);
		assertNotNull(e);
		// "Hello, " ++ (n ++ ("!" ++ ("\t" ++ "$"))): plain text becomes string constants as written.
		final Node f = e.decorate(TopNode.singleton, (Lazy[]) null).forward().undecorate();
		assertTrue(f instanceof PstringAppendCall);
		// The lexeme keeps its quotes.
		assertEquals("\"Hello, \"", ((PstringConst) f.getChild(0)).getChild_s().lexeme.toString());
		// rest is the right-hand side of the outer append: n ++ ("!" ++ ("\t" ++ "$")).
		final Node rest = (Node) f.getChild(1);
		assertEquals("silver:compiler:definition:core:baseExpr", ((Node) rest.getChild(0)).getName());
		// rest's child 1 is "!" ++ ("\t" ++ "$"), and that node's child 1 is the innermost append
		// "\t" ++ "$".
		final Node tail = (Node) ((Node) rest.getChild(1)).getChild(1);
		assertEquals("\"\\t\"", ((PstringConst) tail.getChild(0)).getChild_s().lexeme.toString());
		assertEquals("\"$\"", ((PstringConst) tail.getChild(1)).getChild_s().lexeme.toString());
	}

	@Test
	public void occursOnDeclarationsAndMultiLineTemplates() throws Exception {
		// The first source line lists two nonterminals after occurs on.
		final Node root = parse("synthesized attribute x :: Integer occurs on E, F;\ninherited attribute env :: Integer occurs on E;\n"
			+ "function f\nDocument ::= d::Document\n{\n  return pp\"\"\"Hi ${d}!\n\n   next\"\"\";\n}\n");
		assertNotNull(find(root, PattributeDclSynMultiple.class));
		assertNotNull(find(root, PattributeDclInhMultiple.class));
		// The text keeps its blank line and indentation; the escape becomes the expression itself.
		final PpptemplateExpr e = find(root, PpptemplateExpr.class);
		final Node f = e.decorate(TopNode.singleton, (Lazy[]) null).forward().undecorate();
		// Each text run becomes pp text, the escape becomes d itself, and each of the two line
		// breaks after "!" becomes realLine. The indentation stays inside the last text, as "
		// next".
		assertEquals("silver:langutil:pp:cat(silver:langutil:pp:text(\"Hi \"), silver:langutil:pp:cat(d, silver:langutil:pp:cat(silver:langutil:pp:text(\"!\"), "
			+ "silver:langutil:pp:cat(silver:langutil:pp:realLine(), silver:langutil:pp:cat(silver:langutil:pp:realLine(), silver:langutil:pp:text(\"   next\"))))))",
			f.decorate(TopNode.singleton, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
		// A template of text alone lays out as written.
		final PpptemplateExpr t = find(parse("global g :: Integer = pp\"\"\"a $$1\n  \\\"b\\\"\n\"\"\";\n"), PpptemplateExpr.class);
		// The template string child is decorated on its own, and ppTemplate is read from it
		// directly rather than by forwarding an expression.
		final Object doc = ((Node) t.getChild_t()).decorate(TopNode.singleton, (Lazy[]) null)
			.synthesized(silver.compiler.extension.templating.Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateString);
		// Shown at width 80, with null as origin context: $$ comes out as $, the escaped quotes as
		// plain quotes, and the line breaks and two-space indent as written.
		assertEquals("a $1\n  \"b\"\n", silver.langutil.pp.PshowDoc.invoke(null, 80, doc).toString());
	}
}
