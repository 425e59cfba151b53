/*
 * Token type for the Id_t terminal of the strategy-attribute grammar. The Copper runtime builds
 * instances through the four-argument constructor, and other code rebuilds them from a
 * StringCatter lexeme and an NLocation through the static Terminalton factory. getName and
 * Terminalton.getName must return the same qualified name, so the two stay consistent.
 */
package silver.compiler.extension.strategyattr;

public class TId_t extends common.Terminal {

    public TId_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation loc, final int index1, final int index2) {
        super(lexeme, loc, index1, index2);
    }
    public TId_t(final common.StringCatter lexeme, final silver.core.NLocation loc) {
        super(lexeme, loc);
    }

    public String getName() {
        return "silver:compiler:extension:strategyattr:Id_t";
    }

    private static String[] lexerclasses = null;
    /**
     * Fills the static array on the first call only and returns that same array afterwards, so
     * every TId_t shares one array of lexer class names.
     */
    public String[] getLexerClasses() {
        if(lexerclasses==null)
            lexerclasses = new String[]{"silver:compiler:extension:strategyattr:Strategy", "silver:compiler:definition:core:KEYWORD"};
        return lexerclasses;
    }

    public static final common.RTTIManager.Terminalton<TId_t> terminalton = new Terminalton();

    public static final class Terminalton extends common.RTTIManager.Terminalton<TId_t> {

        @Override
        public TId_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
            return new TId_t(lexeme, loc);
        }
        public String getName() {
            return "silver:compiler:extension:strategyattr:Id_t";
        }
    }

    public common.RTTIManager.Terminalton<TId_t> getTerminalton() {
        return terminalton;
    }
}
