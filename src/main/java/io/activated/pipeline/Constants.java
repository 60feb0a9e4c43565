/*
 * Holds a single string constant naming the attribute for the pipeline session id.
 */
package io.activated.pipeline;

public class Constants {

    public static final String SESSION_ID_ATTRIBUTE_KEY = "Activated.pipeline-session-id";
}
