/*
 * Token type for the Reduce_t terminal. The Copper parser creates it through the four-argument
 * constructor, and the static Terminalton recreates it from a StringCatter lexeme and an
 * NLocation. getLexerClasses returns a lazily cached array holding Strategy and KEYWORD, and the
 * two name methods share one string.
 */
package silver.compiler.extension.strategyattr;

public class TReduce_t extends common.Terminal {

    public TReduce_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation loc, final int index1, final int index2) {
        super(lexeme, loc, index1, index2);
    }
    public TReduce_t(final common.StringCatter lexeme, final silver.core.NLocation loc) {
        super(lexeme, loc);
    }

    public String getName() {
        return "silver:compiler:extension:strategyattr:Reduce_t";
    }

    private static String[] lexerclasses = null;
    public String[] getLexerClasses() {
        if(lexerclasses==null)
            lexerclasses = new String[]{"silver:compiler:extension:strategyattr:Strategy", "silver:compiler:definition:core:KEYWORD"};
        return lexerclasses;
    }

    public static final common.RTTIManager.Terminalton<TReduce_t> terminalton = new Terminalton();

    public static final class Terminalton extends common.RTTIManager.Terminalton<TReduce_t> {

        /**
         * Delegates to the StringCatter and NLocation constructor, so rebuilt tokens skip the
         * Copper VirtualLocation and index arguments.
         */
        @Override
        public TReduce_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
            return new TReduce_t(lexeme, loc);
        }
        public String getName() {
            return "silver:compiler:extension:strategyattr:Reduce_t";
        }
    }

    public common.RTTIManager.Terminalton<TReduce_t> getTerminalton() {
        return terminalton;
    }
}
