/*
 * Buffers strategy events as built log actions keyed by action id and hands the whole buffer to
 * ActionReporter at most once per report interval. addAction builds an action, stores it and then
 * tries a flush. flushActions sends only when the map is non-empty and more than the strategy's
 * report interval has passed since the last send. Entries stay in the map until the reporter's
 * success callback removes exactly the snapshot that was sent, so actions added during a send
 * survive and a failed send leaves everything for a later flush.
 */
package com.kwad.sdk.report;

import androidx.annotation.WorkerThread;

import com.strings.codec.runtime.StringDecoder;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto.Base64Decryptor;

public final class ActionCache {
    private static long lastReportTime;
    /**
     * Keyed by action id, so an action whose id is already present replaces the earlier one.
     */
    private static final Map<String, ActionLog> actionMap = new ConcurrentHashMap();

    /**
     * Runs under the class lock together with getActionList and removeActionsFromCache, but
     * flushActions itself is not synchronized.
     */
    @WorkerThread
    public static synchronized void addAction(StrategyEvent event, boolean useDebugTag) {
        // The check uses "more than 200", so the map can reach 201 entries before new events are
        // dropped with only a log line.
        if (actionMap.size() > 200) {
            Utils.log(StringDecoder.decryptString(new byte[]{}, 28), StringDecoder.decryptString(new byte[]{}, 192));
        } else {
            ActionLog action = buildAction(event, useDebugTag);
            actionMap.put(action.actionId, action);
        }
        // Runs even when the event was dropped, so a full buffer still gets a chance to drain.
        flushActions();
    }

    /**
     * Picks the debug or normal logger builder from the flag and tags the action with OTHER
     * business and sub-business types, the event's page and its JSON; the built action's id and
     * string form become the cached ActionLog.
     */
    private static ActionLog buildAction(StrategyEvent e, boolean debugMode) {
        com.kwai.adclient.kscommerciallogger.model.c.a action;
        if (debugMode) {
            action = com.kwai.adclient.kscommerciallogger.model.c.a.Sn();
        } else {
            action = com.kwai.adclient.kscommerciallogger.model.c.a.So();
        }
        com.kwai.adclient.kscommerciallogger.model.c logAction = action.b(BusinessType.OTHER).b(SubBusinessType.OTHER).hJ(Base64Decryptor.decodeString(new byte[]{}, 205)).hI(e.page).z(e.toJson()).Sp();
        String actionId = logAction.Sh();
        String content = logAction.toString();
        return new ActionLog(actionId, content, e);
    }

    /**
     * Copies the values into a new list so the reporter and the later removal work on a fixed
     * snapshot while the map keeps changing.
     */
    private static synchronized List<ActionLog> getActionList() {
        ArrayList<ActionLog> list = new ArrayList(actionMap.size());
        for (Map.Entry<String, ActionLog> entry : actionMap.entrySet()) {
            list.add(entry.getValue());
        }
        return list;
    }

    /**
     * Removes by id only; a null list does nothing.
     */
    private static synchronized void removeActionsFromCache(List<ActionLog> list) {
        if (list != null) {
            for (ActionLog action : list) {
                actionMap.remove(action.actionId);
            }
        }
    }

    public static void removeReportedActions(List<ActionLog> actions) {
        removeActionsFromCache(actions);
    }

    public static void flushActions() {
        long reportInterval = System.currentTimeMillis() - lastReportTime;
        // Example: with an interval of 60000 ms and a last send at t=0, a flush at t=30000 only
        // buffers, one at t=61000 sends. lastReportTime starts at 0, so the first flush with
        // pending actions passes.
        if (actionMap.size() > 0 && reportInterval > StrategyManager.getInstance().getReportInterval()) {
            // Stamped before the request, so the interval is counted from the attempt, whether the
            // send succeeds or fails.
            lastReportTime = System.currentTimeMillis();
            final List<ActionLog> actions = getActionList();
            StringBuilder sb = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 154));
            sb.append(actions.size());
            Utils.logDebug();
            ActionReporter.reportActions(actions, new ActionReporter.ReportCallback() {
                @Override
                public final void onSuccess() {
                    Utils.logDebug();
                    // Reached only through onSuccess, so only a server-confirmed batch is removed.
                    ActionCache.removeReportedActions(actions);
                }
            });
        }
    }
}
