/*
 * Adapts a deferred scope: construction only stores the LazyValue, and getMemberScope calls its
 * invoke to produce the MemberScope when asked.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;

public final class LazyMemberScope extends MemberScopeAdapter {
    private final LazyValue<? extends MemberScope> scopeProvider;

    public LazyMemberScope(@NotNull LazyValue<? extends MemberScope> scope) {
        scopeProvider = scope;
    }

    @NotNull
    @Override
    public MemberScope getMemberScope() {
        return scopeProvider.invoke();
    }
}
