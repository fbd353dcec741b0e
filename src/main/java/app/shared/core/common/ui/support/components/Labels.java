/*
 * Holds one shared, settable label string: the text for a connection in progress.
 */
package app.shared.core.common.ui.support.components;

public final class Labels {
    public static String connectingText = "Conectando...";
}
