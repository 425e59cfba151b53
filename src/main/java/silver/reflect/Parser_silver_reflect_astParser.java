/*
 * Scans and parses the text form of an AST into a concrete syntax tree rooted at NAST_c. parse
 * stores the file name, scans the whole input into a token list that always ends in one EOF token,
 * and then runs parseAST over it. The recursive descent moves through the list with peek, take and
 * expect. The field next is the cursor into the list, and last is the token most recently taken.
 * loc spans a node from its first token to last, so it is called only after a node's final token
 * has been taken. Scanner and parser errors alike become CopperSyntaxError with a VirtualLocation.
 * Each parse call overwrites the instance fields, so one instance handles one parse at a time.
 */
package silver.reflect;

import common.StringCatter;

import edu.umn.cs.melt.copper.runtime.engines.CopperParser;
import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;
import edu.umn.cs.melt.copper.runtime.logging.CopperParserException;
import edu.umn.cs.melt.copper.runtime.logging.CopperSyntaxError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import silver.core.NLocation;
import silver.core.Ploc;
import silver.reflect.concretesyntax.NAST_c;
import silver.reflect.concretesyntax.NASTs_c;
import silver.reflect.concretesyntax.NNamedAST_c;
import silver.reflect.concretesyntax.NNamedASTs_c;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0;
import silver.reflect.concretesyntax.TComma_t;
import silver.reflect.concretesyntax.TEqual_t;
import silver.reflect.concretesyntax.TFalse_kwd;
import silver.reflect.concretesyntax.TFloat_t;
import silver.reflect.concretesyntax.TInt_t;
import silver.reflect.concretesyntax.TLParen_t;
import silver.reflect.concretesyntax.TLSqr_t;
import silver.reflect.concretesyntax.TQName_t;
import silver.reflect.concretesyntax.TRParen_t;
import silver.reflect.concretesyntax.TRSqr_t;
import silver.reflect.concretesyntax.TString_t;
import silver.reflect.concretesyntax.TTerminal_kwd;
import silver.reflect.concretesyntax.TTrue_kwd;

/**
 * Parser for the text form of an AST (the syntax of silver:reflect:concretesyntax), the parser of
 * silver:reflect:astParser. The start nonterminal is AST_c.
 *
 * Terminals: Comma_t ',', Equal_t '=', Colon_t ':', LParen_t '(', RParen_t ')', LSqr_t '[',
 * RSqr_t ']', the keywords Terminal_kwd 'terminal', True_kwd 'true' and False_kwd 'false' (which
 * win over QName_t on the same text), QName_t a name made of identifiers joined by ':' (for
 * example silver:core:pair), Int_t an optionally negative run of digits, Float_t digits '.' digits
 * with an optional exponent, String_t a double-quoted string with backslash escapes, and the
 * ignored WhiteSpace (spaces, tabs and line breaks). The longest match wins.
 *
 * The scanner turns the whole input into tokens first; the recursive-descent parser then builds
 * the concrete syntax tree, giving every node a location from its first to its last token. A token
 * that cannot start there raises a CopperSyntaxError with its position and the terminals that
 * could.
 */
public class Parser_silver_reflect_astParser extends CopperParser<NAST_c> {

	// Token kinds, with the names the terminals are shown by in syntax errors.
	private static final int COMMA = 0, EQUAL = 1, COLON = 2, LPAREN = 3, RPAREN = 4, LSQR = 5, RSQR = 6,
		QNAME = 7, TERMINAL = 8, TRUE = 9, FALSE = 10, INT = 11, FLOAT = 12, STRING = 13, EOF = 14;
	/**
	 * Indexed by the kind constants, so its order must follow them from 0 to 14.
	 */
	private static final String[] DISPLAY = {"','", "'='", "':'", "'('", "')'", "'['", "']'",
		"QName_t", "'terminal'", "'true'", "'false'", "Int_t", "Float_t", "String_t", "<EOF>"};
	/**
	 * The kinds that can begin an AST; they are listed as expected when an AST cannot start at a
	 * token or character.
	 */
	private static final int[] AST_START = {QNAME, TERMINAL, LSQR, STRING, INT, FLOAT, TRUE, FALSE};

	/** A scanned token: its kind, its text, and where it starts and ends. */
	private static final class Token {
		final int kind;
		final String lexeme;
		/**
		 * index and endIndex are character offsets, with endIndex one past the last character;
		 * lines count from 1 and columns from 0.
		 */
		final int index, endIndex, line, column, endLine, endColumn;
		Token(final int kind, final String lexeme, final int index, final int endIndex, final int line, final int column, final int endLine, final int endColumn) {
			this.kind = kind;
			this.lexeme = lexeme;
			this.index = index;
			this.endIndex = endIndex;
			this.line = line;
			this.column = column;
			this.endLine = endLine;
			this.endColumn = endColumn;
		}
	}

	private String fileName;
	private List<Token> tokens;
	private int next;
	private Token last;

	@Override
	public NAST_c parse(final String input, final String inputName) throws CopperParserException {
		this.fileName = inputName;
		this.tokens = scan(input);
		this.next = 0;
		final NAST_c root = parseAST();
		// Rejects input left over after one complete AST: for "1 2" the error is at the 2, with
		// <EOF> expected.
		expect(EOF);
		return root;
	}

	// ---- Scanner ----

	private List<Token> scan(final String s) throws CopperSyntaxError {
		final List<Token> result = new ArrayList<Token>();
		// Tabs and carriage returns each count as one column; only '\n' starts a new line.
		int i = 0, line = 1, column = 0;
		while (true) {
			// WhiteSpace is ignored, but it moves the line and column on.
			while (i < s.length() && (s.charAt(i) == ' ' || s.charAt(i) == '\t' || s.charAt(i) == '\n' || s.charAt(i) == '\r')) {
				if (s.charAt(i) == '\n') { line++; column = 0; } else { column++; }
				i++;
			}
			if (i >= s.length()) {
				// A zero-width EOF token at the end of input, so the parser always has a token to
				// peek at before reaching the end.
				result.add(new Token(EOF, "", i, i, line, column, line, column));
				return result;
			}
			final int start = i;
			final char c = s.charAt(i);
			int kind;
			if (c == ',') { kind = COMMA; i++; }
			else if (c == '=') { kind = EQUAL; i++; }
			else if (c == '(') { kind = LPAREN; i++; }
			else if (c == ')') { kind = RPAREN; i++; }
			else if (c == '[') { kind = LSQR; i++; }
			else if (c == ']') { kind = RSQR; i++; }
			else if (c == ':') { kind = COLON; i++; }
			else if (isIdStart(c)) {
				// QName_t: identifiers joined by ':'; a whole 'terminal', 'true' or 'false' is the keyword.
				i++;
				while (true) {
					while (i < s.length() && isIdPart(s.charAt(i))) i++;
					// A colon joins the name only when an identifier start follows it: "a:b:c" is
					// one QName, while "a: b" scans as QName "a" and then a COLON token.
					if (i + 1 < s.length() && s.charAt(i) == ':' && isIdStart(s.charAt(i + 1))) { i += 2; continue; }
					break;
				}
				final String id = s.substring(start, i);
				// A keyword only when the whole name matches it, so "terminals" and "true:x" stay
				// QName_t.
				kind = id.equals("terminal") ? TERMINAL : id.equals("true") ? TRUE : id.equals("false") ? FALSE : QNAME;
			}
			else if (Character.isDigit(c) || (c == '-' && i + 1 < s.length() && Character.isDigit(s.charAt(i + 1)))) {
				// Int_t is -?[0-9]+; Float_t is -?[0-9]+.[0-9]+ with an optional exponent.
				i++;
				while (i < s.length() && Character.isDigit(s.charAt(i))) i++;
				kind = INT;
				// A fraction needs a digit after the '.', so "1." scans as INT "1", and the '.'
				// then reaches the error branch.
				if (i + 1 < s.length() && s.charAt(i) == '.' && Character.isDigit(s.charAt(i + 1))) {
					i++;
					while (i < s.length() && Character.isDigit(s.charAt(i))) i++;
					kind = FLOAT;
					// The exponent is scanned with j and kept only if digits follow: "1.5e3" is
					// one FLOAT, but "1.5e" gives FLOAT "1.5" followed by QName "e".
					int j = i;
					if (j < s.length() && (s.charAt(j) == 'e' || s.charAt(j) == 'E')) {
						j++;
						if (j < s.length() && (s.charAt(j) == '+' || s.charAt(j) == '-')) j++;
						if (j < s.length() && Character.isDigit(s.charAt(j))) {
							while (j < s.length() && Character.isDigit(s.charAt(j))) j++;
							i = j;
						}
					}
				}
			}
			else if (c == '"') {
				// String_t: "..." where a backslash escapes the next character.
				i++;
				while (i < s.length() && s.charAt(i) != '"') {
					// A backslash skips the next character, so \" does not end the string; the
					// lexeme keeps the quotes and escapes raw, and may span lines.
					if (s.charAt(i) == '\\' && i + 1 < s.length()) i++;
					i++;
				}
				if (i >= s.length()) {
					// An unterminated string is reported at its opening quote, with String_t
					// expected and nothing matched.
					throw syntaxError(line, column, start, Arrays.asList(DISPLAY[STRING]), new ArrayList<String>());
				}
				i++;
				kind = STRING;
			}
			else {
				// Any other character, such as '#', is reported at its own position with the AST
				// start terminals expected.
				throw syntaxError(line, column, start, expectedNames(AST_START), new ArrayList<String>());
			}
			final String lexeme = s.substring(start, i);
			int endLine = line, endColumn = column;
			// The end position is recomputed from the lexeme; only a string lexeme can contain
			// '\n'.
			for (int k = 0; k < lexeme.length(); k++) {
				if (lexeme.charAt(k) == '\n') { endLine++; endColumn = 0; } else { endColumn++; }
			}
			result.add(new Token(kind, lexeme, start, i, line, column, endLine, endColumn));
			line = endLine;
			column = endColumn;
		}
	}

	private static boolean isIdStart(final char c) {
		// Character.isLetter accepts any Unicode letter, not only ASCII.
		return Character.isLetter(c) || c == '_';
	}

	private static boolean isIdPart(final char c) {
		return Character.isLetterOrDigit(c) || c == '_';
	}

	// ---- Parser ----

	private Token peek() {
		return tokens.get(next);
	}

	private Token take() {
		// Advances the cursor and records the token in last, which loc and the closing-bracket
		// builders read.
		last = tokens.get(next++);
		return last;
	}

	private Token expect(final int... kinds) throws CopperSyntaxError {
		final Token t = peek();
		for (final int k : kinds) {
			// Accepts any one of the given kinds; otherwise the error lists all of them and names
			// the token found.
			if (t.kind == k) return take();
		}
		throw syntaxError(t, kinds);
	}

	private CopperSyntaxError syntaxError(final Token t, final int[] expected) {
		return syntaxError(t.line, t.column, t.index, expectedNames(expected), Arrays.asList(DISPLAY[t.kind]));
	}

	private CopperSyntaxError syntaxError(final int line, final int column, final int index, final List<String> expected, final List<String> matched) {
		return new CopperSyntaxError(new VirtualLocation(fileName, line, column), index, expected, matched);
	}

	private static List<String> expectedNames(final int[] kinds) {
		final List<String> names = new ArrayList<String>();
		for (final int k : kinds) names.add(DISPLAY[k]);
		return names;
	}

	/** The location from the start of the token first to the end of the last token taken. */
	private NLocation loc(final Token first) {
		// Ploc takes the file, the start line and column, the end line and column, and then the
		// start and end offsets.
		return new Ploc(new StringCatter(fileName), first.line, first.column, last.endLine, last.endColumn, first.index, last.endIndex);
	}

	private VirtualLocation vl(final Token t) {
		return new VirtualLocation(fileName, t.line, t.column);
	}

	private NAST_c parseAST() throws CopperSyntaxError {
		final Token first = peek();
		switch (first.kind) {
		case QNAME: {
			// prodName '(' [children] [',' annotations] ')', where a name followed by '=' starts the
			// annotations and no positional child may follow them.
			final TQName_t prodName = new TQName_t(take().lexeme, vl(first), first.index, first.endIndex);
			final Token lp = expect(LPAREN);
			final TLParen_t lParen = new TLParen_t(lp.lexeme, vl(lp), lp.index, lp.endIndex);
			NASTs_c children = null;
			NNamedASTs_c annotations = null;
			TComma_t split = null;
			// Each pass parses one child or annotation and then requires ',' or ')'; a ')' ends
			// the loop.
			if (peek().kind != RPAREN) {
				Token sep = null;
				while (true) {
					// Two-token lookahead: a QName followed by '=' starts an annotation.
					// tokens.get(next + 1) is in range because the EOF token always follows a
					// QNAME.
					if (peek().kind == QNAME && tokens.get(next + 1).kind == EQUAL) {
						final NNamedAST_c named = parseNamedAST();
						if (annotations == null) {
							annotations = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0(named);
							// split keeps the comma between the last child and the first
							// annotation: in "f(1, x=2)" it is the ',' after 1.
							if (children != null) split = comma(sep);
						} else {
							annotations = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0(annotations, comma(sep), named);
						}
					} else if (annotations == null) {
						final NAST_c child = parseAST();
						children = children == null
							? new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(child)
							: new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(children, comma(sep), child);
					} else {
						// Once annotations have begun, anything other than a name = value pair is
						// an error at that token, with QName_t expected.
						throw syntaxError(peek(), new int[] {QNAME});
					}
					sep = expect(COMMA, RPAREN);
					if (sep.kind == RPAREN) break;
				}
			} else {
				// Empty parentheses: take the ')' so that last is the closing paren in both paths.
				take();
			}
			final TRParen_t rParen = new TRParen_t(last.lexeme, vl(last), last.index, last.endIndex);
			// The node shape depends on which lists are present: none, children only, annotations
			// only, or both, with split between them.
			if (children == null && annotations == null)
				return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0(prodName, lParen, rParen, loc(first));
			if (annotations == null)
				return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(prodName, lParen, children, rParen, loc(first));
			if (children == null)
				return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0(prodName, lParen, annotations, rParen, loc(first));
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0(prodName, lParen, children, split, annotations, rParen, loc(first));
		}
		case TERMINAL: {
			// 'terminal' '(' terminalName ',' lexeme ',' location ')'
			final Token kwd = take();
			final Token lp = expect(LPAREN);
			final Token name = expect(QNAME);
			final Token c1 = expect(COMMA);
			final Token lexeme = expect(STRING);
			final Token c2 = expect(COMMA);
			// The location slot accepts any AST, not only a particular production.
			final NAST_c location = parseAST();
			final Token rp = expect(RPAREN);
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(
				new TTerminal_kwd(kwd.lexeme, vl(kwd), kwd.index, kwd.endIndex),
				new TLParen_t(lp.lexeme, vl(lp), lp.index, lp.endIndex),
				new TQName_t(name.lexeme, vl(name), name.index, name.endIndex),
				comma(c1),
				new TString_t(lexeme.lexeme, vl(lexeme), lexeme.index, lexeme.endIndex),
				comma(c2),
				location,
				new TRParen_t(rp.lexeme, vl(rp), rp.index, rp.endIndex),
				loc(first));
		}
		case LSQR: {
			// '[' ']' or '[' vals ']'
			final Token ls = take();
			final TLSqr_t lSqr = new TLSqr_t(ls.lexeme, vl(ls), ls.index, ls.endIndex);
			if (peek().kind == RSQR) {
				final Token rs = take();
				// "[]" gives the empty-list node, spanning both brackets.
				return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0(lSqr, new TRSqr_t(rs.lexeme, vl(rs), rs.index, rs.endIndex), loc(first));
			}
			NASTs_c vals = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(parseAST());
			// For "[1,2]": 1 is parsed, the ',' continues to parse 2, and the ']' ends the loop.
			while (expect(COMMA, RSQR).kind == COMMA) {
				// last is the comma that expect has just taken.
				final TComma_t comma = comma(last);
				vals = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(vals, comma, parseAST());
			}
			// Here last is the ']' that ended the loop.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(lSqr, vals, new TRSqr_t(last.lexeme, vl(last), last.index, last.endIndex), loc(first));
		}
		case STRING:
			take();
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(new TString_t(first.lexeme, vl(first), first.index, first.endIndex), loc(first));
		case INT:
			take();
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(new TInt_t(first.lexeme, vl(first), first.index, first.endIndex), loc(first));
		case FLOAT:
			take();
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0(new TFloat_t(first.lexeme, vl(first), first.index, first.endIndex), loc(first));
		case TRUE:
			take();
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0(new TTrue_kwd(first.lexeme, vl(first), first.index, first.endIndex), loc(first));
		case FALSE:
			take();
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0(new TFalse_kwd(first.lexeme, vl(first), first.index, first.endIndex), loc(first));
		default:
			// COMMA, the closing brackets, COLON, EQUAL and EOF cannot begin an AST.
			throw syntaxError(first, AST_START);
		}
	}

	/** n '=' v */
	private NNamedAST_c parseNamedAST() throws CopperSyntaxError {
		// Callers reach this only after lookahead has seen QNAME followed by EQUAL.
		final Token first = take();
		final Token eq = expect(EQUAL);
		final NAST_c v = parseAST();
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0(
			new TQName_t(first.lexeme, vl(first), first.index, first.endIndex),
			new TEqual_t(eq.lexeme, vl(eq), eq.index, eq.endIndex),
			v, loc(first));
	}

	private TComma_t comma(final Token t) {
		return new TComma_t(t.lexeme, vl(t), t.index, t.endIndex);
	}
}
