package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;

public final class LazyMemberScope extends MemberScopeAdapter {
    private final LazyValue<MemberScope> scopeProvider;

    public LazyMemberScope(@NotNull LazyValue<? extends MemberScope> scope) {
        // Unchecked cast; the value is only read out through invoke, so any MemberScope subtype
        // fits.
        scopeProvider = (LazyValue<MemberScope>) scope;
    }

    @NotNull
    @Override
    public MemberScope getMemberScope() {
        return scopeProvider.invoke();
    }
}
