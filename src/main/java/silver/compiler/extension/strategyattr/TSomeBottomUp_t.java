/*
 * Token type for the SomeBottomUp_t terminal. The Copper parser creates it through the
 * four-argument constructor, and the static Terminalton rebuilds it from a StringCatter lexeme and
 * an NLocation. getLexerClasses gives the Strategy and KEYWORD class names from a lazily filled
 * static array, and both name methods agree.
 */
package silver.compiler.extension.strategyattr;

public class TSomeBottomUp_t extends common.Terminal {

    public TSomeBottomUp_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation loc, final int index1, final int index2) {
        super(lexeme, loc, index1, index2);
    }
    public TSomeBottomUp_t(final common.StringCatter lexeme, final silver.core.NLocation loc) {
        super(lexeme, loc);
    }

    public String getName() {
        return "silver:compiler:extension:strategyattr:SomeBottomUp_t";
    }

    private static String[] lexerclasses = null;
    /**
     * Allocates the two-element array once, when the static field is still null, and returns the
     * shared cached array on every call after that.
     */
    public String[] getLexerClasses() {
        if(lexerclasses==null)
            lexerclasses = new String[]{"silver:compiler:extension:strategyattr:Strategy", "silver:compiler:definition:core:KEYWORD"};
        return lexerclasses;
    }

    public static final common.RTTIManager.Terminalton<TSomeBottomUp_t> terminalton = new Terminalton();

    public static final class Terminalton extends common.RTTIManager.Terminalton<TSomeBottomUp_t> {

        @Override
        public TSomeBottomUp_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
            return new TSomeBottomUp_t(lexeme, loc);
        }
        public String getName() {
            return "silver:compiler:extension:strategyattr:SomeBottomUp_t";
        }
    }

    public common.RTTIManager.Terminalton<TSomeBottomUp_t> getTerminalton() {
        return terminalton;
    }
}
