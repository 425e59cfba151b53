package silver.compiler.extension.doc.core.doclang;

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

/**
 * Parser for documentation comments (the syntax of silver:compiler:extension:doc:core:doclang),
 * the parser of silver:compiler:extension:doc:core:doclang:parseDocComment. The start nonterminal
 * is DclComment.
 *
 * A comment is '{-@' ... '-}'. The whole of '{-@-}' (with only whitespace inside) is
 * EmptyDclComment_t. Otherwise the opening delimiter with the whitespace after it
 * (InitialIgnore_t), the whitespace before the closing delimiter with the delimiter
 * (FinalIgnore_t) and runs of blank lines (EmptyLines_t) are layout. The text between is a
 * description (lines of text) followed by blocks, each starting on its own line with a block
 * keyword:
 *   '@param' Whitespace_t Id_t Whitespace_t lines, '@prodattr' Whitespace_t Id_t Whitespace_t lines,
 *   '@return' Whitespace_t lines, '@forward' Whitespace_t lines, '@warning' Whitespace_t lines,
 *   '@hide', '@config' Whitespace_t Id_t [Whitespace_t '=' Whitespace_t value].
 * A config value is ConfigValueInt_t (an optionally negative run of digits), ConfigValueString_t
 * (a double-quoted string) or ConfigValueKeyword_t (a word such as true or off). Lines are
 * separated by Newline_t (a line break, with any blank lines and the indentation of the next line); a line is a run of
 * parts: '@@' (EscapedAt_t), '@link' '[' Id_t ']', '@file' '[' Path_t ']', or text
 * (CommentContent_t, anything else up to the end of the line or the next such part). Id_t is a
 * run of letters, digits, '_' and ':'; Path_t anything up to ']'; Whitespace_t a run of spaces,
 * tabs and line breaks.
 *
 * The parser reads the text directly, making each terminal as it goes with its position; every
 * node gets a location from its first to its last character. Text that cannot stand where it is
 * raises a CopperSyntaxError with its position and the terminals that could stand there.
 */
public class Parser_silver_compiler_extension_doc_core_doclang_parseDocComment extends CopperParser<NDclComment> {

	/**
	 * BLOCK_NAMES holds these keywords' terminals in the same order.
	 */
	private static final String[] BLOCK_KEYWORDS = {"@param", "@prodattr", "@return", "@forward", "@warning", "@hide", "@config"};
	private static final List<String> BLOCK_NAMES = Arrays.asList("Param_t", "Prodattr_t", "Return_t", "Forward_t", "Warning_t", "Hide_t", "Config_t");

	private String fileName;
	private String text;
	/** The end of the comment's contents: where FinalIgnore_t starts. */
	private int end;
	private int pos;
	/** Line and column of every offset, filled once. */
	private int[] lines, columns;

	@Override
	public NDclComment parse(final String input, final String inputName) throws CopperParserException {
		this.fileName = inputName;
		this.text = input;
		// One entry more than the input, so a position at the very end still has a line and
		// column. Lines count from 1 and columns from 0, and a '\n' takes the column after its
		// line's last character: for "a\nb" offsets 0 to 3 are (1,0), (1,1), (2,0), (2,1).
		this.lines = new int[input.length() + 1];
		this.columns = new int[input.length() + 1];
		int line = 1, column = 0;
		for (int i = 0; i <= input.length(); i++) {
			lines[i] = line;
			columns[i] = column;
			if (i < input.length() && input.charAt(i) == '\n') { line++; column = 0; } else { column++; }
		}
		this.pos = 0;
		if (!input.startsWith("{-@")) {
			throw syntaxError(0, Arrays.asList("InitialIgnore_t", "EmptyDclComment_t"));
		}
		int close = input.length();
		while (close > 0 && Character.isWhitespace(input.charAt(close - 1))) close--;
		// Five characters is the least that keeps the delimiters from overlapping: "{-@-}".
		if (close < 5 || !input.startsWith("-}", close - 2)) {
			throw syntaxError(input.length(), Arrays.asList("FinalIgnore_t"));
		}
		// Only whitespace between the delimiters makes everything up to '-}' one
		// EmptyDclComment_t, located from offset 0.
		if (input.substring(3, close - 2).trim().isEmpty()) {
			// EmptyDclComment_t: the whole comment.
			final TEmptyDclComment_t marker = new TEmptyDclComment_t(input.substring(0, close), vl(0), 0, close);
			pos = close;
			return new PemptyDclComment(marker, loc(0));
		}
		// InitialIgnore_t and FinalIgnore_t are layout.
		pos = 3;
		// end is also pulled back over the whitespace before '-}', so the last line never ends in
		// a line break.
		end = close - 2;
		while (end > pos && Character.isWhitespace(input.charAt(end - 1))) end--;
		skipLayout();
		final int start = pos;
		final NDclCommentBlocks blocks = parseBlocks();
		if (pos < end) {
			throw syntaxError(pos, BLOCK_NAMES);
		}
		// The location starts after the opening layout, not at '{-@'.
		return new PnormalDclComment(blocks, loc(start));
	}

	// ---- Layout and positions ----

	/** Skips whitespace, including blank lines (EmptyLines_t). */
	private void skipLayout() {
		while (pos < end && Character.isWhitespace(text.charAt(pos))) pos++;
	}

	private boolean atBlockKeyword() {
		return blockKeyword() != null;
	}

	private String blockKeyword() {
		for (final String k : BLOCK_KEYWORDS) {
			// A keyword counts only when it lies wholly before end and the next character cannot
			// continue an Id_t, so "@params" is not "@param".
			if (text.startsWith(k, pos) && pos + k.length() <= end && (pos + k.length() == end || !isIdPart(text.charAt(pos + k.length())))) return k;
		}
		return null;
	}

	private static boolean isIdPart(final char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == ':';
	}

	private VirtualLocation vl(final int at) {
		return new VirtualLocation(fileName, lines[at], columns[at]);
	}

	/** The location from offset start to the current position. */
	private NLocation loc(final int start) {
		// Call this after consuming the node, since the location ends at pos.
		return new Ploc(new StringCatter(fileName), lines[start], columns[start], lines[pos], columns[pos], start, pos);
	}

	private CopperSyntaxError syntaxError(final int at, final List<String> expected) {
		final List<String> matched = new ArrayList<String>();
		// The offending character is reported as matched; at the end of the text nothing is.
		if (at < text.length()) matched.add("'" + text.charAt(at) + "'");
		return new CopperSyntaxError(vl(at), at, expected, matched);
	}

	// ---- Blocks ----

	private NDclCommentBlocks parseBlocks() throws CopperSyntaxError {
		final int start = pos;
		if (atBlockKeyword() || pos >= end) {
			return new PpassThruCommentBlocks(parseStrictBlocks(), loc(start));
		}
		final NDclCommentLines description = parseLines();
		// parseLines leaves the line break before a block keyword unconsumed.
		skipLayout();
		final NDclCommentStrictBlocks blocks = parseStrictBlocks();
		return new PinitialCommentBlocks(description, blocks, loc(start));
	}

	private NDclCommentStrictBlocks parseStrictBlocks() throws CopperSyntaxError {
		final int start = pos;
		if (pos >= end) {
			return new PnilCommentBlocks(loc(start));
		}
		final NDclCommentBlock block = parseBlock();
		skipLayout();
		final NDclCommentStrictBlocks rest = parseStrictBlocks();
		return new PconsCommentBlocks(block, rest, loc(start));
	}

	private NDclCommentBlock parseBlock() throws CopperSyntaxError {
		final int start = pos;
		final String k = blockKeyword();
		if (k == null) {
			throw syntaxError(pos, BLOCK_NAMES);
		}
		// Every block except @hide needs whitespace after its keyword. That whitespace may include
		// line breaks.
		pos += k.length();
		switch (k) {
		case "@param": {
			final TParam_t kwd = new TParam_t(k, vl(start), start, pos);
			final TWhitespace_t ws1 = whitespace();
			final TId_t id = id();
			final TWhitespace_t ws2 = whitespace();
			return new PparamBlock(kwd, ws1, id, ws2, parseLines(), loc(start));
		}
		case "@prodattr": {
			final TProdattr_t kwd = new TProdattr_t(k, vl(start), start, pos);
			final TWhitespace_t ws1 = whitespace();
			final TId_t id = id();
			final TWhitespace_t ws2 = whitespace();
			return new PprodattrBlock(kwd, ws1, id, ws2, parseLines(), loc(start));
		}
		case "@return": {
			final TReturn_t kwd = new TReturn_t(k, vl(start), start, pos);
			final TWhitespace_t ws = whitespace();
			return new PreturnBlock(kwd, ws, parseLines(), loc(start));
		}
		case "@forward": {
			final TForward_t kwd = new TForward_t(k, vl(start), start, pos);
			final TWhitespace_t ws = whitespace();
			return new PforwardBlock(kwd, ws, parseLines(), loc(start));
		}
		case "@warning": {
			final TWarning_t kwd = new TWarning_t(k, vl(start), start, pos);
			final TWhitespace_t ws = whitespace();
			return new PwarningBlock(kwd, ws, parseLines(), loc(start));
		}
		case "@hide":
			return new PhideBlock(new THide_t(k, vl(start), start, pos), loc(start));
		default: {
			// '@config' param, with '=' value unless the option is simply switched on.
			final TConfig_t kwd = new TConfig_t(k, vl(start), start, pos);
			final TWhitespace_t ws1 = whitespace();
			final TId_t param = id();
			final int afterParam = pos;
			// Look for '=' on the same line only: spaces, tabs and '\r' are skipped but '\n' is
			// not. pos stays after the id so whitespace() can still build ws2.
			int i = pos;
			while (i < end && (text.charAt(i) == ' ' || text.charAt(i) == '\t' || text.charAt(i) == '\r')) i++;
			if (i < end && text.charAt(i) == '=') {
				// whitespace() needs at least one character on each side of '=', so "@config x=1"
				// is a syntax error.
				final TWhitespace_t ws2 = whitespace();
				final int eq = pos++;
				final TEquals_t equals = new TEquals_t("=", vl(eq), eq, pos);
				final TWhitespace_t ws3 = whitespace();
				return new PconfigBlock(kwd, ws1, param, ws2, equals, ws3, configValue(), loc(start));
			}
			// At the comment's end the whitespace runs on to the closing '-}'; at a line break, over it.
			int w = i;
			while ((i >= end || text.charAt(i) == '\n') && w < text.length() && Character.isWhitespace(text.charAt(w))) w++;
			if (w > afterParam && (i >= end || text.charAt(i) == '\n')) {
				pos = i;
				final TWhitespace_t ws2 = new TWhitespace_t(text.substring(afterParam, w), vl(afterParam), afterParam, w);
				return new PconfigBlockImplicitTrue(kwd, ws1, param, ws2, loc(start));
			}
			throw syntaxError(i, Arrays.asList("Whitespace_t", "Equals_t"));
		}
		}
	}

	private TWhitespace_t whitespace() throws CopperSyntaxError {
		final int start = pos;
		while (pos < end && Character.isWhitespace(text.charAt(pos))) pos++;
		if (pos == start) {
			throw syntaxError(pos, Arrays.asList("Whitespace_t"));
		}
		return new TWhitespace_t(text.substring(start, pos), vl(start), start, pos);
	}

	private TId_t id() throws CopperSyntaxError {
		final int start = pos;
		while (pos < end && isIdPart(text.charAt(pos))) pos++;
		if (pos == start) {
			throw syntaxError(pos, Arrays.asList("Id_t"));
		}
		return new TId_t(text.substring(start, pos), vl(start), start, pos);
	}

	private NConfigValue configValue() throws CopperSyntaxError {
		final int start = pos;
		final char c = pos < end ? text.charAt(pos) : '\0';
		// A '-' counts only before a digit. The digits stay text, so no size limit applies.
		if (Character.isDigit(c) || (c == '-' && pos + 1 < end && Character.isDigit(text.charAt(pos + 1)))) {
			pos++;
			while (pos < end && Character.isDigit(text.charAt(pos))) pos++;
			return new PintegerValue(new TConfigValueInt_t(text.substring(start, pos), vl(start), start, pos), loc(start));
		}
		if (c == '"') {
			pos++;
			// A string may not cross a line break. A backslash takes the next character with it,
			// so \" does not close the string.
			while (pos < end && text.charAt(pos) != '"' && text.charAt(pos) != '\n') {
				if (text.charAt(pos) == '\\' && pos + 1 < end) pos++;
				pos++;
			}
			// An unclosed string is reported at its opening quote.
			if (pos >= end || text.charAt(pos) != '"') {
				throw syntaxError(start, Arrays.asList("ConfigValueString_t"));
			}
			pos++;
			return new PstringValue(new TConfigValueString_t(text.substring(start, pos), vl(start), start, pos), loc(start));
		}
		if (Character.isLetter(c)) {
			while (pos < end && Character.isLetter(text.charAt(pos))) pos++;
			return new PkwdValue(new TConfigValueKeyword_t(text.substring(start, pos), vl(start), start, pos), loc(start));
		}
		throw syntaxError(pos, Arrays.asList("ConfigValueInt_t", "ConfigValueString_t", "ConfigValueKeyword_t"));
	}

	// ---- Lines and parts ----

	/**
	 * Lines up to the next block keyword or the end. Blank lines between lines are layout
	 * (EmptyLines_t); a line break followed by a block keyword ends the lines and is layout too.
	 */
	private NDclCommentLines parseLines() throws CopperSyntaxError {
		final int start = pos;
		final NDclCommentParts body = parseParts();
		if (pos < end && text.charAt(pos) == '\n') {
			// Look past the line break, blank lines and indentation. The lines go on only if
			// something other than a block keyword follows. pos is moved and put back because
			// atBlockKeyword reads it.
			int i = pos + 1;
			while (i < end && Character.isWhitespace(text.charAt(i))) i++;
			final int save = pos;
			pos = i;
			final boolean more = i < end && !atBlockKeyword();
			pos = save;
			if (more) {
				final TNewline_t newline = new TNewline_t(text.substring(pos, i), vl(pos), pos, i);
				pos = i;
				final NDclCommentLines rest = parseLines();
				return new PconsCommentLines(body, newline, rest, loc(start));
			}
		}
		return new PlastCommentLines(body, loc(start));
	}

	private NDclCommentParts parseParts() throws CopperSyntaxError {
		final int start = pos;
		NDclCommentParts parts = new PfirstCommentParts(parsePart(), loc(start));
		while (pos < end && text.charAt(pos) != '\n') {
			parts = new PsnocCommentParts(parts, parsePart(), loc(start));
		}
		return parts;
	}

	private NDclCommentPart parsePart() throws CopperSyntaxError {
		final int start = pos;
		if (pos >= end || text.charAt(pos) == '\n') {
			throw syntaxError(pos, Arrays.asList("CommentContent_t", "EscapedAt_t", "Link_t", "FileLink_t"));
		}
		if (text.startsWith("@@", pos)) {
			pos += 2;
			return new PescapedAtPart(new TEscapedAt_t("@@", vl(start), start, pos), loc(start));
		}
		// Only '@link' or '@file' followed directly by '[' is a link, so "@link x" is plain text.
		// Both words are five characters long, so pos lands on the '['.
		if (text.startsWith("@link[", pos) || text.startsWith("@file[", pos)) {
			final boolean isLink = text.startsWith("@link[", pos);
			pos += 5;
			final int ob = pos++;
			final TOpenBracket_t open = new TOpenBracket_t("[", vl(ob), ob, pos);
			final int target = pos;
			while (pos < end && text.charAt(pos) != ']' && text.charAt(pos) != '\n' && (!isLink || isIdPart(text.charAt(pos)))) pos++;
			if (pos == target || pos >= end || text.charAt(pos) != ']') {
				throw syntaxError(pos == target ? pos : pos, Arrays.asList(pos == target ? (isLink ? "Id_t" : "Path_t") : "CloseBracket_t"));
			}
			final String name = text.substring(target, pos);
			final int cb = pos++;
			final TCloseBracket_t close = new TCloseBracket_t("]", vl(cb), cb, pos);
			if (isLink) {
				return new PlinkCommentPart(new TLink_t("@link", vl(start), start, start + 5), open, new TId_t(name, vl(target), target, cb), close, loc(start));
			}
			return new PfileLinkCommentPart(new TFileLink_t("@file", vl(start), start, start + 5), open, new TPath_t(name, vl(target), target, cb), close, loc(start));
		}
		// CommentContent_t: up to the end of the line or the next '@@', '@link[' or '@file['.
		pos++;
		while (pos < end && text.charAt(pos) != '\n' && !text.startsWith("@@", pos) && !text.startsWith("@link[", pos) && !text.startsWith("@file[", pos)) pos++;
		int stop = pos;
		while (stop > start + 1 && text.charAt(stop - 1) == '\r') stop--;
		return new PtextCommentPart(new TCommentContent_t(text.substring(start, stop), vl(start), start, stop), loc(start));
	}
}
