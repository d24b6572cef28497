/*
 * Dispatches each value that a flow hands to g by kind, and reads target and extra with a
 * different meaning for each kind. Kinds 0, 1 and 5 and the default treat values as interactions:
 * they start or end ripples, count presses or rebuild a flag set. Kind 2 forwards to another
 * collector and records what it throws. Kind 3 stores the first value that a predicate accepts and
 * aborts the flow. Kind 4 turns strings into booleans. Kinds 6 and 7 turn participant lists into
 * splits from the local database or a network call. Kind 8 runs a suspend block held in a state.
 */
package app.ripple

import kotlinx.coroutines.CoroutineScope

import B0.a_2
import B0.g_2
import B0.k_2
import B0.s_2

import android.os.CancellationSignal

import androidx.compose.material3.E0_2

import chart.ParticipantSplitsLine
import chart.SplitsLines

import compare.CompareViewModel

import dao.QueryCallable

import f0.F_2

import kotlin.jvm.internal.w_2
import kotlin.jvm.internal.y_2

import kotlinx.coroutines.flow.internal.AbortFlowException

import network.ApiCalls

import nu.veldezo.event_core.data.model.CompareParticipantsSplitsResponse
import nu.veldezo.event_core.data.model.Participant

import repository.CompareSplitsLambda
import app.repository.ParticipantRepository

import app.event.model.ParticipantSplits
import splits.ParticipantSplitsEntity

/**
 * Flow collector shared by several call sites; [kind] selects what is done with each value.
 */
class MergedFlowCollector(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : Dd.j_2<Any?> {

    /**
     * Kind 8: target is the state whose value holds the block, and extra is the scope passed to
     * that block.
     */
    constructor(scope: CoroutineScope, state: D0.Y_2<*>) : this(8, state, scope)

    /**
     * Kind 3: target is the predicate, and result receives the accepted value.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: y_2<Any?>) : this(3, predicate, result)

    override suspend fun g(value: Any?) {
        when (kind) {
            0 -> {
                val interaction = value as n0.h_2
                val instance = target as a_2
                // Kind 0: on n0.k_2, the container is built from instance.e only once and cached
                // in instance.f. The started hostView is stored in instance.g, so a later n0.l_2
                // or n0.j_2 can call d on it.
                if (interaction is n0.k_2) {
                    var container = instance.f
                    if (container == null) {
                        container = a.a_2.d(instance.e)
                        instance.f = container
                    }
                    val hostView = container.a(instance)
                    hostView.b(
                        interaction,
                        false,
                        instance.i,
                        instance.j,
                        (instance.c.value as W0.r_2).a,
                        (instance.d.value as g_2).d,
                        instance.k,
                    )
                    instance.g.value = hostView
                } else if (interaction is n0.l_2) {
                    (instance.g.value as k_2?)?.d()
                } else if (interaction is n0.j_2) {
                    (instance.g.value as k_2?)?.d()
                } else {
                    // Every other interaction type goes to instance.a, together with the scope
                    // held in extra.
                    instance.a.d(interaction, extra as CoroutineScope)
                }
            }
            1 -> {
                val interaction = value as n0.h_2
                val node = target as RippleNode
                if (interaction is n0.m_2) {
                    // Kind 1: n0.m_2 interactions wait in pendingInteractions until the node has
                    // measured its size, because RippleNode.p replays them once size and radius
                    // are known.
                    if (node.sizeKnown) {
                        node.handleInteraction(interaction)
                    } else {
                        node.pendingInteractions.a(interaction)
                    }
                } else {
                    var stateLayer = node.ripple
                    // The s_2 layer is built on the first interaction of another type, and f_2.m
                    // is called on the node before the layer is stored.
                    if (stateLayer == null) {
                        stateLayer = s_2(node.bounded, node.colorProvider)
                        androidx.compose.ui.node.f_2.m(node)
                        node.ripple = stateLayer
                    }
                    stateLayer.d(interaction, extra as CoroutineScope)
                }
            }
            2 -> {
                // Kind 2: any throwable from the downstream collector is written to extra.a and
                // then rethrown unchanged.
                try {
                    (target as Dd.j_2<Any?>).g(value)
                } catch (e: Throwable) {
                    (extra as y_2<Any?>).a = e
                    throw e
                }
            }
            3 -> {
                // Kind 3: non-matching values are ignored. The first match is stored and
                // collection ends through AbortFlowException, which carries this collector.
                if ((target as suspend (Any?) -> Boolean).invoke(value)) {
                    (extra as y_2<Any?>).a = value
                    throw AbortFlowException(this)
                }
            }
            // Kind 4: emits true when the string has at least one character and false otherwise.
            4 -> {
                (target as Dd.j_2<Any?>).g((value as String).isNotEmpty())
            }
            5 -> {
                val interaction = value as n0.h_2
                val pressCount = target as w_2
                // Kind 5: target counts interactions still open. n0.k_2 adds one, and n0.l_2 or
                // n0.j_2 subtracts one; for example, two k_2 followed by one l_2 leave 1, so
                // pressed stays true.
                if (interaction is n0.k_2) {
                    pressCount.a++
                } else if (interaction is n0.l_2) {
                    pressCount.a--
                } else if (interaction is n0.j_2) {
                    pressCount.a--
                }
                val pressed = pressCount.a > 0
                val node = extra as E0_2
                // node.q is written, and f_2.n called, only when the pressed result flips; a
                // repeated result changes nothing.
                if (node.q != pressed) {
                    node.q = pressed
                    androidx.compose.ui.node.f_2.n(node)
                }
            }
            6 -> {
                // Kind 6: runs one single-row query per participant, by id, through the splits
                // DAO. A missing row gives an empty splits list, so every participant still gets a
                // line with colour -16777216. All lines are emitted at once as a single
                // SplitsLines.
                val participants = value as List<Participant>
                val collector = target as Dd.j_2<Any?>
                val lines = participants.map { participant ->
                    val dao = (extra as ParticipantRepository).splitsDao
                    val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM participant_splits WHERE participantId=? LIMIT 1", 1)
                    query.s(1, participant.id)
                    val signal = CancellationSignal()
                    val entity = O2.h_2.c(dao.database, signal, QueryCallable(dao, query, 0)) as ParticipantSplitsEntity?
                    ParticipantSplitsLine(-16777216, entity?.splits ?: emptyList(), participant)
                }
                collector.g(SplitsLines(lines))
            }
            7 -> {
                // Kind 7: colours are assigned first, then one network call fetches splits for all
                // ids. A null response gives an empty list, which is also kept on the view model.
                val viewModel = extra as CompareViewModel
                val participants = value as List<Participant>
                val collector = target as Dd.j_2<Any?>
                viewModel.participantColors.assign(participants)
                val ids = participants.map { it.id }
                val response = ApiCalls.bodyOrNull(
                    ApiCalls.call(CompareSplitsLambda(viewModel.repository, ids, null))
                ) as CompareParticipantsSplitsResponse?
                val items = response?.items ?: emptyList()
                viewModel.splitsItems = items
                // Participants with no matching item are dropped, and the output keeps the
                // participants' order. The selected participant uses ownColor; the others use
                // colorsById, or -16777216 when their id has no entry.
                val splits = participants.mapIndexed { _, participant ->
                    val isSelected = participant.id == viewModel.selectedParticipantId
                    val item = items.firstOrNull { it.participantId == participant.id }
                    if (item == null) {
                        null
                    } else {
                        val colors = viewModel.participantColors
                        val color = if (isSelected) colors.ownColor else colors.colorsById[participant.id] ?: -16777216
                        ParticipantSplits(color, item.splits, participant)
                    }
                }.filterNotNull()
                collector.g(splits)
            }
            // Kind 8: the block is read from the state on every value, so a replaced block applies
            // from the next emission on.
            8 -> {
                ((target as D0.Y_2<*>).value as suspend (CoroutineScope, Any?) -> Unit).invoke(extra as CoroutineScope, value)
            }
            else -> {
                // Default kind: target keeps the interactions still active. n0.f_2, n0.d_2 and
                // n0.k_2 are added, while n0.g_2, n0.e_2, n0.l_2 and n0.j_2 remove the interaction
                // held in their a field.
                val interaction = value as n0.h_2
                val interactions = target as F_2<n0.h_2>
                if (interaction is n0.f_2 || interaction is n0.d_2 || interaction is n0.k_2) {
                    interactions.a(interaction)
                } else if (interaction is n0.g_2) {
                    interactions.h(interaction.a)
                } else if (interaction is n0.e_2) {
                    interactions.h(interaction.a)
                } else if (interaction is n0.l_2) {
                    interactions.h(interaction.a)
                } else if (interaction is n0.j_2) {
                    interactions.h(interaction.a)
                }
                // Combine the still active interactions into a bit set.
                val content = interactions.a
                val count = interactions.b
                var flags = 0
                val node = extra as w0.j_2
                // n0.f_2 sets 2, n0.d_2 sets 1 and n0.k_2 sets 4. For example, an active d_2 plus
                // a k_2 gives 5, and the result is passed to node.b.h on every value, even when it
                // has not changed.
                for (i in 0 until count) {
                    val current = content[i] as n0.h_2
                    if (current is n0.f_2) {
                        flags = flags or 2
                    } else if (current is n0.d_2) {
                        flags = flags or 1
                    } else if (current is n0.k_2) {
                        flags = flags or 4
                    }
                }
                node.b.h(flags)
            }
        }
    }
}
