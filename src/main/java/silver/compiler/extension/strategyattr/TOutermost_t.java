/*
 * Token type for the Outermost_t terminal. The Copper runtime constructs it from a lexeme, a
 * VirtualLocation and two indexes, and the static Terminalton recreates it from a StringCatter and
 * an NLocation. getLexerClasses lists Strategy and KEYWORD, and the two getName methods must agree
 * on the qualified name.
 */
package silver.compiler.extension.strategyattr;

public class TOutermost_t extends common.Terminal {

    public TOutermost_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation loc, final int index1, final int index2) {
        super(lexeme, loc, index1, index2);
    }
    public TOutermost_t(final common.StringCatter lexeme, final silver.core.NLocation loc) {
        super(lexeme, loc);
    }

    public String getName() {
        return "silver:compiler:extension:strategyattr:Outermost_t";
    }

    private static String[] lexerclasses = null;
    /**
     * Lazily creates the static array on first use. Every later call on any TOutermost_t returns
     * that same array.
     */
    public String[] getLexerClasses() {
        if(lexerclasses==null)
            lexerclasses = new String[]{"silver:compiler:extension:strategyattr:Strategy", "silver:compiler:definition:core:KEYWORD"};
        return lexerclasses;
    }

    public static final common.RTTIManager.Terminalton<TOutermost_t> terminalton = new Terminalton();

    public static final class Terminalton extends common.RTTIManager.Terminalton<TOutermost_t> {

        @Override
        public TOutermost_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
            return new TOutermost_t(lexeme, loc);
        }
        public String getName() {
            return "silver:compiler:extension:strategyattr:Outermost_t";
        }
    }

    public common.RTTIManager.Terminalton<TOutermost_t> getTerminalton() {
        return terminalton;
    }
}
