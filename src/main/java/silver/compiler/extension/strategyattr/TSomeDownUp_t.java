/*
 * Token type for the SomeDownUp_t terminal, made either by the Copper runtime or by the static
 * Terminalton from a StringCatter and an NLocation. It is listed under the Strategy and KEYWORD
 * lexer classes through a cached static array, and its getName string must match the factory's.
 */
package silver.compiler.extension.strategyattr;

public class TSomeDownUp_t extends common.Terminal {

    public TSomeDownUp_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation loc, final int index1, final int index2) {
        super(lexeme, loc, index1, index2);
    }
    public TSomeDownUp_t(final common.StringCatter lexeme, final silver.core.NLocation loc) {
        super(lexeme, loc);
    }

    public String getName() {
        return "silver:compiler:extension:strategyattr:SomeDownUp_t";
    }

    private static String[] lexerclasses = null;
    public String[] getLexerClasses() {
        if(lexerclasses==null)
            lexerclasses = new String[]{"silver:compiler:extension:strategyattr:Strategy", "silver:compiler:definition:core:KEYWORD"};
        return lexerclasses;
    }

    /**
     * This is the single shared factory. getTerminalton returns it, and construct goes through the
     * two-argument constructor to rebuild a TSomeDownUp_t.
     */
    public static final common.RTTIManager.Terminalton<TSomeDownUp_t> terminalton = new Terminalton();

    public static final class Terminalton extends common.RTTIManager.Terminalton<TSomeDownUp_t> {

        @Override
        public TSomeDownUp_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
            return new TSomeDownUp_t(lexeme, loc);
        }
        public String getName() {
            return "silver:compiler:extension:strategyattr:SomeDownUp_t";
        }
    }

    public common.RTTIManager.Terminalton<TSomeDownUp_t> getTerminalton() {
        return terminalton;
    }
}
