/*
 * Token class for the SilverProductionStmt_t terminal: a parser builds it from a lexeme and
 * position data, other code reaches the static Terminalton to construct one from a StringCatter
 * and NLocation, and every instance reports the core RESERVED and KEYWORD lexer classes.
 */
package silver.compiler.extension.silverconstruction;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TSilverProductionStmt_t extends Terminal {

    public TSilverProductionStmt_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
        super(lexeme, vl, index, endIndex);
    }

    public TSilverProductionStmt_t(final StringCatter lexeme, final NLocation location) {
        super(lexeme, location);
    }

    /**
     * The Terminalton's getName returns this same string.
     */
    public String getName() {
        return "silver:compiler:extension:silverconstruction:SilverProductionStmt_t";
    }

    /**
     * Null until first use, then the one array every instance of this class returns.
     */
    private static String[] lexerclasses = null;

    public String[] getLexerClasses() {
        if (lexerclasses == null) {
            lexerclasses = new String[] {
                "silver:compiler:definition:core:RESERVED",
                "silver:compiler:definition:core:KEYWORD"
            };
        }
        return lexerclasses;
    }

    public static final common.RTTIManager.Terminalton<TSilverProductionStmt_t> terminalton = new Terminalton();

    public static final class Terminalton extends common.RTTIManager.Terminalton<TSilverProductionStmt_t> {
        /**
         * Each call yields a new token rather than a shared one.
         */
        @Override
        public TSilverProductionStmt_t construct(final StringCatter lexeme, final NLocation location) {
            return new TSilverProductionStmt_t(lexeme, location);
        }

        public String getName() {
            return "silver:compiler:extension:silverconstruction:SilverProductionStmt_t";
        }
    }

    /**
     * Returns the static factory.
     */
    public common.RTTIManager.Terminalton<TSilverProductionStmt_t> getTerminalton() {
        return terminalton;
    }

}
