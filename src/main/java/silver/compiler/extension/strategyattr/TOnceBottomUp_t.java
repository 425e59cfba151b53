/*
 * Token type for the OnceBottomUp_t terminal. Parsing produces instances through the Copper
 * constructor, and the static Terminalton rebuilds them from a StringCatter lexeme and an
 * NLocation. getLexerClasses reports membership in the Strategy and KEYWORD lexer classes, and the
 * name string appears twice and must match.
 */
package silver.compiler.extension.strategyattr;

public class TOnceBottomUp_t extends common.Terminal {

    public TOnceBottomUp_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation loc, final int index1, final int index2) {
        super(lexeme, loc, index1, index2);
    }
    public TOnceBottomUp_t(final common.StringCatter lexeme, final silver.core.NLocation loc) {
        super(lexeme, loc);
    }

    public String getName() {
        return "silver:compiler:extension:strategyattr:OnceBottomUp_t";
    }

    private static String[] lexerclasses = null;
    /**
     * The null check means the array is allocated once per class, on the first call. Later calls
     * return the same array, so changing its contents would affect every later caller.
     */
    public String[] getLexerClasses() {
        if(lexerclasses==null)
            lexerclasses = new String[]{"silver:compiler:extension:strategyattr:Strategy", "silver:compiler:definition:core:KEYWORD"};
        return lexerclasses;
    }

    public static final common.RTTIManager.Terminalton<TOnceBottomUp_t> terminalton = new Terminalton();

    public static final class Terminalton extends common.RTTIManager.Terminalton<TOnceBottomUp_t> {

        @Override
        public TOnceBottomUp_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
            return new TOnceBottomUp_t(lexeme, loc);
        }
        public String getName() {
            return "silver:compiler:extension:strategyattr:OnceBottomUp_t";
        }
    }

    public common.RTTIManager.Terminalton<TOnceBottomUp_t> getTerminalton() {
        return terminalton;
    }
}
