/*
 * Token type for the Innermost_t terminal, created by the Copper parser runtime through the
 * four-argument constructor or rebuilt from a StringCatter and an NLocation by the shared
 * Terminalton. It places itself in the Strategy and KEYWORD lexer classes, and both getName
 * methods report one qualified terminal name.
 */
package silver.compiler.extension.strategyattr;

public class TInnermost_t extends common.Terminal {

    public TInnermost_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation loc, final int index1, final int index2) {
        super(lexeme, loc, index1, index2);
    }
    public TInnermost_t(final common.StringCatter lexeme, final silver.core.NLocation loc) {
        super(lexeme, loc);
    }

    public String getName() {
        return "silver:compiler:extension:strategyattr:Innermost_t";
    }

    private static String[] lexerclasses = null;
    public String[] getLexerClasses() {
        if(lexerclasses==null)
            lexerclasses = new String[]{"silver:compiler:extension:strategyattr:Strategy", "silver:compiler:definition:core:KEYWORD"};
        return lexerclasses;
    }

    /**
     * This is the single factory instance shared by all TInnermost_t tokens. getTerminalton
     * returns it, and its construct method calls the StringCatter and NLocation constructor.
     */
    public static final common.RTTIManager.Terminalton<TInnermost_t> terminalton = new Terminalton();

    public static final class Terminalton extends common.RTTIManager.Terminalton<TInnermost_t> {

        @Override
        public TInnermost_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
            return new TInnermost_t(lexeme, loc);
        }
        public String getName() {
            return "silver:compiler:extension:strategyattr:Innermost_t";
        }
    }

    public common.RTTIManager.Terminalton<TInnermost_t> getTerminalton() {
        return terminalton;
    }
}
