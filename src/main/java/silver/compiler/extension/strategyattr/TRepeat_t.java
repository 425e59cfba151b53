/*
 * Token type for the Repeat_t terminal. The Copper runtime builds instances, or the shared
 * Terminalton rebuilds them from a StringCatter and an NLocation. It is placed in the Strategy and
 * KEYWORD lexer classes through a static cached array, and getName and Terminalton.getName return
 * the same qualified name.
 */
package silver.compiler.extension.strategyattr;

public class TRepeat_t extends common.Terminal {

    public TRepeat_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation loc, final int index1, final int index2) {
        super(lexeme, loc, index1, index2);
    }
    public TRepeat_t(final common.StringCatter lexeme, final silver.core.NLocation loc) {
        super(lexeme, loc);
    }

    public String getName() {
        return "silver:compiler:extension:strategyattr:Repeat_t";
    }

    private static String[] lexerclasses = null;
    public String[] getLexerClasses() {
        if(lexerclasses==null)
            lexerclasses = new String[]{"silver:compiler:extension:strategyattr:Strategy", "silver:compiler:definition:core:KEYWORD"};
        return lexerclasses;
    }

    /**
     * getTerminalton returns this static instance, so all TRepeat_t tokens point to one factory.
     */
    public static final common.RTTIManager.Terminalton<TRepeat_t> terminalton = new Terminalton();

    public static final class Terminalton extends common.RTTIManager.Terminalton<TRepeat_t> {

        @Override
        public TRepeat_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
            return new TRepeat_t(lexeme, loc);
        }
        public String getName() {
            return "silver:compiler:extension:strategyattr:Repeat_t";
        }
    }

    public common.RTTIManager.Terminalton<TRepeat_t> getTerminalton() {
        return terminalton;
    }
}
