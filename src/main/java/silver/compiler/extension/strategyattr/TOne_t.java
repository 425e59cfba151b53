/*
 * Token type for the One_t terminal, created by the Copper runtime or rebuilt from a StringCatter
 * and an NLocation through the shared Terminalton. It belongs to the Strategy and KEYWORD lexer
 * classes, cached in a static array, and its getName string matches the factory's.
 */
package silver.compiler.extension.strategyattr;

public class TOne_t extends common.Terminal {

    public TOne_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation loc, final int index1, final int index2) {
        super(lexeme, loc, index1, index2);
    }
    public TOne_t(final common.StringCatter lexeme, final silver.core.NLocation loc) {
        super(lexeme, loc);
    }

    public String getName() {
        return "silver:compiler:extension:strategyattr:One_t";
    }

    private static String[] lexerclasses = null;
    public String[] getLexerClasses() {
        if(lexerclasses==null)
            lexerclasses = new String[]{"silver:compiler:extension:strategyattr:Strategy", "silver:compiler:definition:core:KEYWORD"};
        return lexerclasses;
    }

    public static final common.RTTIManager.Terminalton<TOne_t> terminalton = new Terminalton();

    public static final class Terminalton extends common.RTTIManager.Terminalton<TOne_t> {

        /**
         * Rebuilds a token from an already-formed lexeme and location, using the two-argument
         * constructor rather than the Copper one.
         */
        @Override
        public TOne_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
            return new TOne_t(lexeme, loc);
        }
        public String getName() {
            return "silver:compiler:extension:strategyattr:One_t";
        }
    }

    public common.RTTIManager.Terminalton<TOne_t> getTerminalton() {
        return terminalton;
    }
}
