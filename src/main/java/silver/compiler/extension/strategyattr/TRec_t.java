/*
 * Token type for the Rec_t terminal, produced by the Copper runtime constructor or rebuilt from a
 * StringCatter and an NLocation by the static Terminalton. It sits in the Strategy and KEYWORD
 * lexer classes, and getName must stay equal to Terminalton.getName.
 */
package silver.compiler.extension.strategyattr;

public class TRec_t extends common.Terminal {

    public TRec_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation loc, final int index1, final int index2) {
        super(lexeme, loc, index1, index2);
    }
    public TRec_t(final common.StringCatter lexeme, final silver.core.NLocation loc) {
        super(lexeme, loc);
    }

    public String getName() {
        return "silver:compiler:extension:strategyattr:Rec_t";
    }

    private static String[] lexerclasses = null;
    /**
     * Allocates the array only while the static field is null. After that first call the cached
     * array is returned to every caller.
     */
    public String[] getLexerClasses() {
        if(lexerclasses==null)
            lexerclasses = new String[]{"silver:compiler:extension:strategyattr:Strategy", "silver:compiler:definition:core:KEYWORD"};
        return lexerclasses;
    }

    public static final common.RTTIManager.Terminalton<TRec_t> terminalton = new Terminalton();

    public static final class Terminalton extends common.RTTIManager.Terminalton<TRec_t> {

        @Override
        public TRec_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
            return new TRec_t(lexeme, loc);
        }
        public String getName() {
            return "silver:compiler:extension:strategyattr:Rec_t";
        }
    }

    public common.RTTIManager.Terminalton<TRec_t> getTerminalton() {
        return terminalton;
    }
}
