/*
 * Checks that LazyMemberScope leaves its LazyValue's supplier unrun until a scope member is first
 * used, then reuses the result: the counter is 0 after construction and 1 after two lookups.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import org.junit.Assert.assertEquals
import org.junit.Test

class LazyMemberScopeTest {
    @Test
    fun computesItsScopeOnceAndDelegatesToIt() {
        val names = setOf(Name.identifier("feed"))
        var computed = 0
        // The supplier counts its runs and builds a scope that takes everything from the empty
        // scope except getFunctionNames.
        val scope = LazyMemberScope(LazyValue {
            computed++
            object : MemberScope by MemberScope.Empty.INSTANCE {
                override fun getFunctionNames() = names
            }
        })
        assertEquals(0, computed)
        assertEquals(names, scope.functionNames)
        assertEquals(names, scope.functionNames)
        assertEquals(1, computed)
    }
}
