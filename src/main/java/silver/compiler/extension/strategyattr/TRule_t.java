/*
 * Token type for the Rule_t terminal, with a Copper runtime constructor and a
 * StringCatter-and-NLocation constructor used by the static Terminalton's construct. Its lexer
 * classes, Strategy and KEYWORD, are cached in a static array, and the qualified name appears in
 * both getName methods.
 */
package silver.compiler.extension.strategyattr;

public class TRule_t extends common.Terminal {

    public TRule_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation loc, final int index1, final int index2) {
        super(lexeme, loc, index1, index2);
    }
    public TRule_t(final common.StringCatter lexeme, final silver.core.NLocation loc) {
        super(lexeme, loc);
    }

    public String getName() {
        return "silver:compiler:extension:strategyattr:Rule_t";
    }

    private static String[] lexerclasses = null;
    /**
     * The first call finds the field null and fills it, and every later call returns that same
     * array without rebuilding it.
     */
    public String[] getLexerClasses() {
        if(lexerclasses==null)
            lexerclasses = new String[]{"silver:compiler:extension:strategyattr:Strategy", "silver:compiler:definition:core:KEYWORD"};
        return lexerclasses;
    }

    public static final common.RTTIManager.Terminalton<TRule_t> terminalton = new Terminalton();

    public static final class Terminalton extends common.RTTIManager.Terminalton<TRule_t> {

        @Override
        public TRule_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
            return new TRule_t(lexeme, loc);
        }
        public String getName() {
            return "silver:compiler:extension:strategyattr:Rule_t";
        }
    }

    public common.RTTIManager.Terminalton<TRule_t> getTerminalton() {
        return terminalton;
    }
}
