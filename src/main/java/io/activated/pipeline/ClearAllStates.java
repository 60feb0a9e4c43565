/*
 * Declares no members, so implementing it only tags a type, as ClearStatesAndProceedException
 * does.
 */
package io.activated.pipeline;

public interface ClearAllStates {
}
