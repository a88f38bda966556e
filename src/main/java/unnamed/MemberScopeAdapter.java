/*
 * Gives the Kotlin reflection scope adapter its worker scope from getMemberScope, called anew on
 * each lookup, so whether that scope is cached is up to the subclass.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;

/**
 * A scope that hands every call on to the scope that getMemberScope() gives.
 */
public abstract class MemberScopeAdapter extends AbstractScopeAdapter {
    @NotNull
    public abstract MemberScope getMemberScope();

    @NotNull
    @Override
    protected MemberScope getWorkerScope() {
        return getMemberScope();
    }
}
