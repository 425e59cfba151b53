/*
 * Token class for the Antiquote_qName_t terminal; both constructors delegate to Terminal, and the
 * static Terminalton lets code construct instances and read the terminal name without an existing
 * token.
 */
package silver.compiler.extension.silverconstruction;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TAntiquote_qName_t extends Terminal {

    public TAntiquote_qName_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
        super(lexeme, vl, index, endIndex);
    }

    public TAntiquote_qName_t(final StringCatter lexeme, final NLocation location) {
        super(lexeme, location);
    }

    /**
     * Kept identical to Terminalton.getName below.
     */
    public String getName() {
        return "silver:compiler:extension:silverconstruction:Antiquote_qName_t";
    }

    private static String[] lexerclasses = null;

    /**
     * The first call stores a one-element array naming the Antiquote lexer class; each later call
     * returns that stored array.
     */
    public String[] getLexerClasses() {
        if (lexerclasses == null) {
            lexerclasses = new String[] {
                "silver:compiler:extension:silverconstruction:Antiquote"
            };
        }
        return lexerclasses;
    }

    public static final common.RTTIManager.Terminalton<TAntiquote_qName_t> terminalton = new Terminalton();

    public static final class Terminalton extends common.RTTIManager.Terminalton<TAntiquote_qName_t> {
        /**
         * Produces a new token per call through the StringCatter and NLocation constructor.
         */
        @Override
        public TAntiquote_qName_t construct(final StringCatter lexeme, final NLocation location) {
            return new TAntiquote_qName_t(lexeme, location);
        }

        public String getName() {
            return "silver:compiler:extension:silverconstruction:Antiquote_qName_t";
        }
    }

    /**
     * Returns the static factory, not a new one.
     */
    public common.RTTIManager.Terminalton<TAntiquote_qName_t> getTerminalton() {
        return terminalton;
    }

}
