/*
 * Token type for the OnceTopDown_t terminal. Instances come either from the Copper parser, through
 * the location and two int arguments, or from the static Terminalton factory given a StringCatter
 * lexeme and an NLocation. Its lexer classes are Strategy and KEYWORD, and both name methods
 * return one identical string.
 */
package silver.compiler.extension.strategyattr;

public class TOnceTopDown_t extends common.Terminal {

    public TOnceTopDown_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation loc, final int index1, final int index2) {
        super(lexeme, loc, index1, index2);
    }
    public TOnceTopDown_t(final common.StringCatter lexeme, final silver.core.NLocation loc) {
        super(lexeme, loc);
    }

    public String getName() {
        return "silver:compiler:extension:strategyattr:OnceTopDown_t";
    }

    private static String[] lexerclasses = null;
    /**
     * Builds the two-element array only when the static field is still null, then returns the
     * cached array on this and every later call.
     */
    public String[] getLexerClasses() {
        if(lexerclasses==null)
            lexerclasses = new String[]{"silver:compiler:extension:strategyattr:Strategy", "silver:compiler:definition:core:KEYWORD"};
        return lexerclasses;
    }

    public static final common.RTTIManager.Terminalton<TOnceTopDown_t> terminalton = new Terminalton();

    public static final class Terminalton extends common.RTTIManager.Terminalton<TOnceTopDown_t> {

        @Override
        public TOnceTopDown_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
            return new TOnceTopDown_t(lexeme, loc);
        }
        public String getName() {
            return "silver:compiler:extension:strategyattr:OnceTopDown_t";
        }
    }

    public common.RTTIManager.Terminalton<TOnceTopDown_t> getTerminalton() {
        return terminalton;
    }
}
