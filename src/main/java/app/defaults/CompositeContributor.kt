/*
 * Acts as one DefaultProvider that forwards every call to each contributor in
 * ContributorRegistry.contributors, in the registry's iteration order. The add and record methods
 * pass the caller's result list or location straight through, so contributors append to it in
 * turn. The name getters build a fresh list per call and concatenate each contributor's names,
 * keeping duplicates; with no contributors they return an empty list.
 */
package app.defaults

import resolver.BillingEventService
import descriptor.DateViewHolder
import app.reflect.metadata.LoginCoroutine
import registry.ContributorRegistry
import kotlin.reflect.jvm.internal.impl.name.Name
import view.tags.ListBuilder

class CompositeContributor : DefaultProvider {

    /**
     * Contributors share and mutate the same result list, so a later contributor sees what earlier
     * ones added.
     */
    override fun addFunctions(source: BillingEventService, thisDescriptor: DateViewHolder, result: ArrayList<Callable>) {
        for (contributor in ContributorRegistry.contributors) {
            contributor.addFunctions(source, thisDescriptor, result)
        }
    }

    override fun addFunctionsNamed(source: BillingEventService, thisDescriptor: DateViewHolder, name: Name, result: ArrayList<Callable>) {
        for (contributor in ContributorRegistry.contributors) {
            contributor.addFunctionsNamed(source, thisDescriptor, name, result)
        }
    }

    override fun recordLookupLocation(source: BillingEventService, thisDescriptor: DateViewHolder, name: Name, location: ListBuilder) {
        for (contributor in ContributorRegistry.contributors) {
            contributor.recordLookupLocation(source, thisDescriptor, name, location)
        }
    }

    /**
     * Unlike the function methods, properties take a LoginCoroutine descriptor and fill a list of
     * ProbeTarget.
     */
    override fun addPropertiesNamed(source: BillingEventService, thisDescriptor: LoginCoroutine, name: Name, result: ArrayList<ProbeTarget>) {
        for (contributor in ContributorRegistry.contributors) {
            contributor.addPropertiesNamed(source, thisDescriptor, name, result)
        }
    }

    override fun getFunctionNames(source: BillingEventService, thisDescriptor: DateViewHolder): ArrayList<Name> {
        val result = ArrayList<Name>()
        for (contributor in ContributorRegistry.contributors) {
            // Example: contributors returning [a, b] and [b] give [a, b, b].
            result.addAll(contributor.getFunctionNames(source, thisDescriptor))
        }
        return result
    }

    override fun getClassifierNames(source: BillingEventService, thisDescriptor: DateViewHolder): ArrayList<Name> {
        val result = ArrayList<Name>()
        for (contributor in ContributorRegistry.contributors) {
            result.addAll(contributor.getClassifierNames(source, thisDescriptor))
        }
        return result
    }

    override fun getPropertyNames(source: BillingEventService, thisDescriptor: LoginCoroutine): ArrayList<Name> {
        val result = ArrayList<Name>()
        for (contributor in ContributorRegistry.contributors) {
            result.addAll(contributor.getPropertyNames(source, thisDescriptor))
        }
        return result
    }
}
