/*
 * Token type for the Partial_kwd terminal. Unlike the Strategy terminals in this package, its
 * lexer classes are RESERVED and KEYWORD. The Copper runtime builds it through the four-argument
 * constructor, and the static Terminalton rebuilds it from a StringCatter and an NLocation,
 * reporting the same qualified name.
 */
package silver.compiler.extension.strategyattr;

public class TPartial_kwd extends common.Terminal {

    public TPartial_kwd(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation loc, final int index1, final int index2) {
        super(lexeme, loc, index1, index2);
    }
    public TPartial_kwd(final common.StringCatter lexeme, final silver.core.NLocation loc) {
        super(lexeme, loc);
    }

    public String getName() {
        return "silver:compiler:extension:strategyattr:Partial_kwd";
    }

    private static String[] lexerclasses = null;
    /**
     * Caches the RESERVED and KEYWORD class names in the static field on the first call and
     * returns that array thereafter.
     */
    public String[] getLexerClasses() {
        if(lexerclasses==null)
            lexerclasses = new String[]{"silver:compiler:definition:core:RESERVED", "silver:compiler:definition:core:KEYWORD"};
        return lexerclasses;
    }

    public static final common.RTTIManager.Terminalton<TPartial_kwd> terminalton = new Terminalton();

    public static final class Terminalton extends common.RTTIManager.Terminalton<TPartial_kwd> {

        @Override
        public TPartial_kwd construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
            return new TPartial_kwd(lexeme, loc);
        }
        public String getName() {
            return "silver:compiler:extension:strategyattr:Partial_kwd";
        }
    }

    public common.RTTIManager.Terminalton<TPartial_kwd> getTerminalton() {
        return terminalton;
    }
}
