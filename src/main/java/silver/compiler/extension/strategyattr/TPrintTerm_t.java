/*
 * Token type for the PrintTerm_t terminal. The Copper runtime builds it with a location and two
 * indexes, while the shared Terminalton rebuilds it from a StringCatter lexeme and an NLocation.
 * Its lexer classes are Strategy and KEYWORD, stored once in a static array, and both name methods
 * return one string.
 */
package silver.compiler.extension.strategyattr;

public class TPrintTerm_t extends common.Terminal {

    public TPrintTerm_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation loc, final int index1, final int index2) {
        super(lexeme, loc, index1, index2);
    }
    public TPrintTerm_t(final common.StringCatter lexeme, final silver.core.NLocation loc) {
        super(lexeme, loc);
    }

    public String getName() {
        return "silver:compiler:extension:strategyattr:PrintTerm_t";
    }

    private static String[] lexerclasses = null;
    public String[] getLexerClasses() {
        if(lexerclasses==null)
            lexerclasses = new String[]{"silver:compiler:extension:strategyattr:Strategy", "silver:compiler:definition:core:KEYWORD"};
        return lexerclasses;
    }

    /**
     * This is the one factory object for the terminal. Code that holds only a Terminalton can call
     * construct to get a TPrintTerm_t without naming this class.
     */
    public static final common.RTTIManager.Terminalton<TPrintTerm_t> terminalton = new Terminalton();

    public static final class Terminalton extends common.RTTIManager.Terminalton<TPrintTerm_t> {

        @Override
        public TPrintTerm_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
            return new TPrintTerm_t(lexeme, loc);
        }
        public String getName() {
            return "silver:compiler:extension:strategyattr:PrintTerm_t";
        }
    }

    public common.RTTIManager.Terminalton<TPrintTerm_t> getTerminalton() {
        return terminalton;
    }
}
