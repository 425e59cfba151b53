/*
 * Token type for the OnceDownUp_t terminal, with one constructor for the Copper runtime and one
 * for rebuilding from a StringCatter and an NLocation. The static Terminalton wraps the second
 * constructor behind construct. Lexer class names are cached in a static array, and getName
 * matches Terminalton.getName.
 */
package silver.compiler.extension.strategyattr;

public class TOnceDownUp_t extends common.Terminal {

    public TOnceDownUp_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation loc, final int index1, final int index2) {
        super(lexeme, loc, index1, index2);
    }
    public TOnceDownUp_t(final common.StringCatter lexeme, final silver.core.NLocation loc) {
        super(lexeme, loc);
    }

    public String getName() {
        return "silver:compiler:extension:strategyattr:OnceDownUp_t";
    }

    private static String[] lexerclasses = null;
    public String[] getLexerClasses() {
        if(lexerclasses==null)
            lexerclasses = new String[]{"silver:compiler:extension:strategyattr:Strategy", "silver:compiler:definition:core:KEYWORD"};
        return lexerclasses;
    }

    /**
     * getTerminalton returns this static instance, so every TOnceDownUp_t reports the same factory
     * rather than a new one per token.
     */
    public static final common.RTTIManager.Terminalton<TOnceDownUp_t> terminalton = new Terminalton();

    public static final class Terminalton extends common.RTTIManager.Terminalton<TOnceDownUp_t> {

        @Override
        public TOnceDownUp_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
            return new TOnceDownUp_t(lexeme, loc);
        }
        public String getName() {
            return "silver:compiler:extension:strategyattr:OnceDownUp_t";
        }
    }

    public common.RTTIManager.Terminalton<TOnceDownUp_t> getTerminalton() {
        return terminalton;
    }
}
