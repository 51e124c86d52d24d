// Stand-in for Epic Fight class yesman.epicfight.api.utils.AttackResult: only the members this mod calls.
package yesman.epicfight.api.utils;

/** The outcome of an attack. */
public final class AttackResult {
    private AttackResult() {}

    public enum ResultType { SUCCESS, MISSED }
}
