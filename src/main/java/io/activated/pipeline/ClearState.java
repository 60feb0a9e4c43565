/*
 * Declares no members, so implementing it only tags a type, as ClearStateAndProceedException does.
 */
package io.activated.pipeline;

public interface ClearState {
}
