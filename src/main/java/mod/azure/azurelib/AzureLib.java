/*
 * Holds the shared Log4j logger named AzureLib, whose warnings the tests capture.
 */
package mod.azure.azurelib;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** The mod's shared state. */
public final class AzureLib {

    public static final Logger LOGGER = LogManager.getLogger("AzureLib");

    private AzureLib() {}
}
