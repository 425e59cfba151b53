/*
 * Token type for the Sequence_t terminal. It is built by the Copper runtime or rebuilt from a
 * StringCatter and an NLocation through the static Terminalton. Unlike its sibling terminals, it
 * reports no lexer classes at all. getName and Terminalton.getName return one qualified name.
 */
package silver.compiler.extension.strategyattr;

public class TSequence_t extends common.Terminal {

    public TSequence_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation loc, final int index1, final int index2) {
        super(lexeme, loc, index1, index2);
    }
    public TSequence_t(final common.StringCatter lexeme, final silver.core.NLocation loc) {
        super(lexeme, loc);
    }

    public String getName() {
        return "silver:compiler:extension:strategyattr:Sequence_t";
    }

    private static String[] lexerclasses = null;
    /**
     * Caches an empty array, so this terminal belongs to no lexer class. The null check still runs
     * only once, because an empty array is not null.
     */
    public String[] getLexerClasses() {
        if(lexerclasses==null)
            lexerclasses = new String[]{};
        return lexerclasses;
    }

    public static final common.RTTIManager.Terminalton<TSequence_t> terminalton = new Terminalton();

    public static final class Terminalton extends common.RTTIManager.Terminalton<TSequence_t> {

        @Override
        public TSequence_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
            return new TSequence_t(lexeme, loc);
        }
        public String getName() {
            return "silver:compiler:extension:strategyattr:Sequence_t";
        }
    }

    public common.RTTIManager.Terminalton<TSequence_t> getTerminalton() {
        return terminalton;
    }
}
