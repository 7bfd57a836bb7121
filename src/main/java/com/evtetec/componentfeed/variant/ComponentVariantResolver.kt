/*
 * Resolves components tagged as variants against a context map that is shared through a replaying
 * subject. `reset` must be subscribed to feed the merged output of `contextSources` into that
 * subject. `resolve` takes the latest context once, swaps each variant for a chosen component and
 * walks into node children. `observeUpdates` finds every variant nested in the tree and
 * re-resolves it on each later context emission.
 */
package com.evtetec.componentfeed.variant

import com.evtetec.cuento.conditionevaluator.DecisionContext
import com.evtetec.log.LoggerRegistry
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * [ComponentVariantResolver] inspects and replaces components tagged with [ComponentDetail.Standard.Variant]
 * with the matching variant component, based on the context emitted by [contextSources].
 *
 * @param contextSources a [Set] of [Observable]s that emit context values
 */
class ComponentVariantResolver(
    private val contextSources: Set<Observable<Map<String, Any>>>
) {
    /**
     * Reassigned by `reset`, and `resolve` reads it when called, so a returned `Single` stays
     * bound to the subject that was current at that moment.
     */
    private var contextSubject: Subject<Map<String, Any>> = createSubject()

    /**
     * A new subscriber gets the latest context right away, which `resolve` relies on; serializing
     * lets context pushes and completion come from different threads.
     */
    private fun createSubject(): Subject<Map<String, Any>> =
        BehaviorSubject.create<Map<String, Any>>().toSerialized()

    private fun resolveComponent(
        data: ComponentData<out ComponentDetail>,
        localDecisionContext: DecisionContext
    ): ComponentData<out ComponentDetail> {
        // Only variants and nodes change; any other detail, including other container types, is
        // returned untouched.
        return when (val detail = data.detail) {
            is ComponentDetail.Standard.Variant -> resolveVariantComponent(
                data as ComponentData<ComponentDetail.Standard.Variant>,
                localDecisionContext
            )
            is ComponentDetail.Standard.Node -> resolveNodeComponent(
                data as ComponentData<ComponentDetail.Standard.Node>,
                localDecisionContext
            )
            else -> data
        }
    }

    /**
     * Will inspect, and resolve the provided [components] with the provided [localDecisionContext]
     * if [components] contains any components that can be resolved.
     * @return a new list with any variant components resolved to the correct component
     */
    private fun resolveComponents(
        components: List<ComponentData<out ComponentDetail>>,
        localDecisionContext: DecisionContext
    ): List<ComponentData<out ComponentDetail>> {
        // Keeps order and size, one resolved entry per input.
        return components.map { detail ->
            resolveComponent(detail, localDecisionContext)
        }
    }

    /**
     * For example, with `defaultId` "b" and variant ids "a" and "c", this throws, and the
     * exception surfaces as an error of the calling `Single` or `Observable`.
     */
    private fun getDefaultComponent(data: ComponentData<ComponentDetail.Standard.Variant>): ComponentData<out ComponentDetail> =
        data.detail.variants.firstOrNull { it.id == data.detail.defaultId }?.component
            ?: throw IllegalArgumentException("The default component could not be retrieved, check Components IDs in the JSON payload.")

    /**
     * When nothing inside changed, the same instance is returned; otherwise a copy carries the
     * resolved child list.
     */
    private fun resolveNodeComponent(
        data: ComponentData<ComponentDetail.Standard.Node>,
        localDecisionContext: DecisionContext
    ): ComponentData<ComponentDetail.Standard.Node> = resolveComponents(data.detail.components, localDecisionContext).let { resolvedComponents ->
        if (data.detail.components != resolvedComponents) {
            (data as ComponentData.Standard<ComponentDetail.Standard.Node>).copy(detail = data.detail.copy(components = resolvedComponents))
        } else {
            data
        }
    }

    private fun resolveVariantComponent(
        componentData: ComponentData<ComponentDetail.Standard.Variant>,
        localDecisionContext: DecisionContext
    ): ComponentData<out ComponentDetail> {
        // List order decides: if the conditions go false, true, true, the second variant wins, and
        // its component is returned without being resolved further.
        return componentData.detail.variants.firstOrNull { variant ->
            variant.condition.matches(localDecisionContext)
        }?.component ?: getDefaultComponent(componentData)
    }

    private fun flattensComponentList(
        initialComponents: List<ComponentData<out ComponentDetail>>
    ): Observable<ComponentData<out ComponentDetail>> {
        // Containers are not emitted themselves, only their flattened descendants; a variant's own
        // options are not searched.
        return Observable.fromIterable(initialComponents)
            .flatMap { component ->
                when (val detail = component.detail) {
                    is ComponentDetail.Standard.Node -> flattensComponentList(detail.components)
                    is ComponentDetail.Standard.ListNode -> flattensComponentList(detail.components)
                    is ComponentDetail.Enhanced.Group -> flattensComponentList(detail.components)
                    else -> Observable.just(component)
                }
            }
    }

    /**
     * Resets the context used by future calls to [resolve] and [observeUpdates].
     * @return a [Completable] that replaces the context subject and feeds it the combined context of [contextSources].
     */
    fun reset(): Completable = Completable.fromAction {
        // Completing the old subject ends any `resolve` or `observeUpdates` stream still bound to
        // it.
        synchronized(contextSubject) {
            contextSubject.onComplete()
            contextSubject = createSubject()
        }
    }.andThen(
        Completable.defer {
            // Deferred so the stream is built when subscribed, after the subject swap.
            Observable
                .combineLatest(contextSources) {
                    // Maps merge left to right, so later keys win: {a=1} and {a=2,b=3} give
                    // {a=2,b=3}. Emission waits until every source has emitted once.
                    it.asSequence()
                        .filterIsInstance<Map<String, Any>>()
                        .reduce { acc, map -> acc + map }
                }
                .distinctUntilChanged()
                .doOnError { LoggerRegistry.logger().error(it) }
                .defaultIfEmpty(emptyMap())
                .doOnNext { contextSubject.onNext(it) }
                .ignoreElements()
                .doOnDispose { contextSubject.onComplete() }
        }
    )

    /**
     * Wraps the single component in a list and unwraps the first result.
     */
    fun resolve(component: ComponentData<out ComponentDetail>): Single<ComponentData<out ComponentDetail>> =
        resolve(listOf(component)).map { it.first() }

    /**
     * Stays pending until the subject holds a context.
     */
    fun resolve(components: List<ComponentData<out ComponentDetail>>): Single<List<ComponentData<out ComponentDetail>>> =
        contextSubject.take(1).firstOrError().map { metadata ->
            resolveComponents(components, DecisionContext(metadata.toMap()))
        }

    /**
     * Only nested variants are watched; the result is one stream of resolved components, not the
     * whole tree.
     */
    fun observeUpdates(initialComponents: List<ComponentData<out ComponentDetail>>): Observable<ComponentData<out ComponentDetail>> =
        flattensComponentList(initialComponents)
            .filter { it.detail is ComponentDetail.Standard.Variant }
            .toList()
            .flatMapObservable { variantComponents ->
                if (variantComponents.isEmpty()) {
                    // No variants means nothing could ever change.
                    Observable.empty()
                } else {
                    // `skip(1)` drops the replayed current context, so only later changes emit,
                    // and `distinctUntilChanged` drops a result equal to that variant's previous
                    // one.
                    Observable.merge(
                        variantComponents.map { variant ->
                            contextSubject
                                .skip(1)
                                .map { metadata ->
                                    resolveComponent(variant, DecisionContext(metadata.toMap()))
                                }
                                .distinctUntilChanged()
                        }
                    )
                }
            }
}
