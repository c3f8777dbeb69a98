/*
 * Loads one message row together with its attachments and two groups of reply rows inside a single
 * database transaction. call() returns a MessageWithRelations, or null when the query yields no
 * rows. It first walks every row and registers each message id as a key in three maps of empty
 * lists. It then rewinds the cursor and hands those maps to the DAO's fetchAttachments and
 * fetchReplies methods. Next it maps only the first row's columns into a MessageEntity with an
 * embedded ChannelInfoEntity, decoding string-encoded columns through the DAO's converters, and
 * pairs it with the lists stored under that row's id. The cursor is closed and the query released
 * before the transaction ends, and the transaction is marked successful only when mapping finishes
 * without throwing.
 */
package app.message.query;

import android.database.Cursor;

import app.chat.model.ChannelInfoEntity;
import app.shared.FieldArithmetic;
import cursorutil.ChipSpacers;
import chat.attachment.AttachmentEntity;
import reply.ReplyEntity;
import io.getstream.chat.android.client.models.MessageSyncType;
import sql.RoomSqlQuery;
import sync.SyncStatus;
import convert.SyncStatusMapper;
import util.ValueUtils;
import collections.CompactMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Holds the DAO and the query it runs. Each call() ends by releasing that query in a finally
 * block, whether the call returns or throws.
 */
public final class MessageLoadCallable implements Callable {
    /**
     * Query executed by call(); it is released in call()'s inner finally block whether or not
     * mapping succeeds.
     */
    public final RoomSqlQuery query;

    /**
     * Supplies the database handle for the transaction, the converters that decode string columns,
     * and the bulk fetch methods that receive the relation maps.
     */
    public final MessageDaoImpl dao;
    /**
     * Stores both references without checking them; no query runs until call().
     */
    public MessageLoadCallable(MessageDaoImpl dao, RoomSqlQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns a MessageWithRelations built from the first cursor row, or null when the cursor has
     * no rows. Any exception from the query, a converter, a null check or the fetch methods skips
     * setTransactionSuccessful, so endTransaction ends the transaction without it being marked
     * successful.
     */
    @Override
    public final Object call() throws Exception {
        // The transaction is opened before the query, so the message rows and the related rows
        // fetched afterwards are read within one transaction. endTransaction in the outer finally
        // pairs with it on every exit path.
        dao.database.beginTransaction();

        try {
            // The third argument, true, is passed straight through to queryAsMatrixCursor. The
            // returned cursor is closed in the inner finally.
            Cursor cursor = FieldArithmetic.queryAsMatrixCursor(dao.database, query, true);

            try {
                // Every column index is resolved by name once, before any row is read, so the code
                // below works with fixed int positions. The index for the id column serves both as
                // the relation-map key and as the entity id.
                int columnPrimes = ChipSpacers.getColumnIndexOrThrow(cursor, "id");
                int columnSymbols = ChipSpacers.getColumnIndexOrThrow(cursor, "cid");
                int columnSystem = ChipSpacers.getColumnIndexOrThrow(cursor, "userId");
                int columnBadges = ChipSpacers.getColumnIndexOrThrow(cursor, "text");
                int columnForums = ChipSpacers.getColumnIndexOrThrow(cursor, "html");
                int columnFormat = ChipSpacers.getColumnIndexOrThrow(cursor, "type");
                int columnStatus = ChipSpacers.getColumnIndexOrThrow(cursor, "syncStatus");
                int columnSeverity = ChipSpacers.getColumnIndexOrThrow(cursor, "syncType");
                int columnInstall = ChipSpacers.getColumnIndexOrThrow(cursor, "syncContent");
                int columnSource = ChipSpacers.getColumnIndexOrThrow(cursor, "replyCount");
                int columnQuotes = ChipSpacers.getColumnIndexOrThrow(cursor, "deletedReplyCount");
                int columnCaptions = ChipSpacers.getColumnIndexOrThrow(cursor, "createdAt");
                int columnTokens = ChipSpacers.getColumnIndexOrThrow(cursor, "createdLocallyAt");
                int columnOrigin = ChipSpacers.getColumnIndexOrThrow(cursor, "updatedAt");
                int columnAudits = ChipSpacers.getColumnIndexOrThrow(cursor, "updatedLocallyAt");
                int columnInvites = ChipSpacers.getColumnIndexOrThrow(cursor, "deletedAt");
                // remoteMentionedUserIds, mentionedUsersId, reactionCounts, reactionScores, i18n,
                // extraData and threadParticipantsIds are read as strings and decoded by DAO
                // converters further down.
                int columnPeriods = ChipSpacers.getColumnIndexOrThrow(cursor, "remoteMentionedUserIds");
                int columnUpdate = ChipSpacers.getColumnIndexOrThrow(cursor, "mentionedUsersId");
                int columnRemove = ChipSpacers.getColumnIndexOrThrow(cursor, "reactionCounts");
                int columnPins = ChipSpacers.getColumnIndexOrThrow(cursor, "reactionScores");
                int columnText = ChipSpacers.getColumnIndexOrThrow(cursor, "parentId");
                int columnKotlin = ChipSpacers.getColumnIndexOrThrow(cursor, "command");
                int columnSetter = ChipSpacers.getColumnIndexOrThrow(cursor, "shadowed");
                int columnBridge = ChipSpacers.getColumnIndexOrThrow(cursor, "i18n");
                int columnInput = ChipSpacers.getColumnIndexOrThrow(cursor, "showInChannel");
                int columnFlags = ChipSpacers.getColumnIndexOrThrow(cursor, "silent");
                int columnScript = ChipSpacers.getColumnIndexOrThrow(cursor, "extraData");
                int columnThread = ChipSpacers.getColumnIndexOrThrow(cursor, "replyToId");
                int columnImages = ChipSpacers.getColumnIndexOrThrow(cursor, "pinned");
                int columnToggle = ChipSpacers.getColumnIndexOrThrow(cursor, "pinnedAt");
                int columnResult = ChipSpacers.getColumnIndexOrThrow(cursor, "pinExpires");
                int columnPanels = ChipSpacers.getColumnIndexOrThrow(cursor, "pinnedByUserId");
                int columnPasses = ChipSpacers.getColumnIndexOrThrow(cursor, "threadParticipantsIds");
                int columnAlbums = ChipSpacers.getColumnIndexOrThrow(cursor, "skipPushNotification");
                int columnAction = ChipSpacers.getColumnIndexOrThrow(cursor, "skipEnrichUrl");
                // The five channel_info-prefixed columns hold the embedded channel data. Together
                // they decide whether channelInfo is built or left null.
                int columnOffset = ChipSpacers.getColumnIndexOrThrow(cursor, "channel_infocid");
                int columnAssets = ChipSpacers.getColumnIndexOrThrow(cursor, "channel_infoid");
                int columnHeader = ChipSpacers.getColumnIndexOrThrow(cursor, "channel_infotype");
                int columnClient = ChipSpacers.getColumnIndexOrThrow(cursor, "channel_infomemberCount");
                int columnServer = ChipSpacers.getColumnIndexOrThrow(cursor, "channel_infoname");

                // Each map is keyed by message id. A key's list is created here and handed to the
                // DAO, and whatever list the map holds under the first row's id is later read back
                // into the result.
                CompactMap<String, ArrayList<AttachmentEntity>> attachmentsById = new CompactMap<>();
                // A separate map is kept for each reply group, so each group's lists are read back
                // independently and passed as the third and fourth MessageWithRelations arguments.
                CompactMap<String, ArrayList<ReplyEntity>> firstRepliesById = new CompactMap<>();
                CompactMap<String, ArrayList<ReplyEntity>> secondRepliesById = new CompactMap<>();

                // Collect the message ids first so the related rows can be loaded in bulk.
                while (cursor.moveToNext()) {
                    // A duplicate id across rows finds the existing list, so each distinct id gets
                    // exactly one list per map. Example: rows with ids a, b, a leave two keys in
                    // each map.
                    String k = cursor.getString(columnPrimes);
                    ArrayList<AttachmentEntity> attachmentList = attachmentsById.get(k);
                    if (attachmentList == null) {
                        attachmentList = new ArrayList();
                        attachmentsById.put(k, attachmentList);
                    }

                    // The id is read again from the same row for each map; the value is the same
                    // each time because the cursor has not moved.
                    k = cursor.getString(columnPrimes);
                    ArrayList<ReplyEntity> replyList = firstRepliesById.get(k);
                    if (replyList == null) {
                        replyList = new ArrayList();
                        firstRepliesById.put(k, replyList);
                    }

                    // Same get-or-create step for the second reply map, giving all three maps an
                    // identical key set.
                    k = cursor.getString(columnPrimes);
                    ArrayList<ReplyEntity> secondReplyList = secondRepliesById.get(k);
                    if (secondReplyList == null) {
                        secondReplyList = new ArrayList();
                        secondRepliesById.put(k, secondReplyList);
                    }
                }

                // After the key-collection pass the cursor sits past the last row; this rewinds it
                // to before the first row.
                cursor.moveToPosition(-1);
                // The DAO receives only the maps, not the cursor, so the keys collected above are
                // the only ids it is given.
                dao.fetchAttachments(attachmentsById);
                // fetchReplies is called once per reply map, in this order, and both calls happen
                // before any row is mapped.
                dao.fetchReplies(firstRepliesById);
                dao.fetchReplies(secondRepliesById);

                // Stays null when the cursor is empty, and call() returns that null.
                MessageWithRelations result = null;
                // Only the first row is mapped. Any further rows contributed keys to the relation
                // maps but produce no result object.
                if (cursor.moveToFirst()) {
                    // The embedded entity stays null when every one of its columns is null.
                    MessageEntity entity = null;
                    // Example: a row where all forty columns are NULL skips this whole block.
                    // entity then stays null, while the relation lists below are still looked up.
                    if (!cursor.isNull(columnPrimes) || !cursor.isNull(columnSymbols) || !cursor.isNull(columnSystem) || !cursor.isNull(columnBadges) || !cursor.isNull(
                            columnForums) || !cursor.isNull(columnFormat) || !cursor.isNull(columnStatus) || !cursor.isNull(columnSeverity) || !cursor.isNull(columnInstall) || !cursor.isNull(
                            columnSource) || !cursor.isNull(columnQuotes) || !cursor.isNull(columnCaptions) || !cursor.isNull(columnTokens) || !cursor.isNull(
                            columnOrigin) || !cursor.isNull(columnAudits) || !cursor.isNull(columnInvites) || !cursor.isNull(columnPeriods) || !cursor.isNull(
                            columnUpdate) || !cursor.isNull(columnRemove) || !cursor.isNull(columnPins) || !cursor.isNull(columnText) || !cursor.isNull(columnKotlin) || !cursor.isNull(
                            columnSetter) || !cursor.isNull(columnBridge) || !cursor.isNull(columnInput) || !cursor.isNull(columnFlags) || !cursor.isNull(
                            columnScript) || !cursor.isNull(columnThread) || !cursor.isNull(columnImages) || !cursor.isNull(columnToggle) || !cursor.isNull(columnResult) || !cursor.isNull(
                            columnPanels) || !cursor.isNull(columnPasses) || !cursor.isNull(columnAlbums) || !cursor.isNull(columnAction) || !cursor.isNull(
                            columnOffset) || !cursor.isNull(columnAssets) || !cursor.isNull(columnHeader) || !cursor.isNull(columnClient) || !cursor.isNull(columnServer)) {

                        // Nullable string columns are read only after an isNull check, so SQL NULL
                        // becomes Java null.
                        String id;
                        if (cursor.isNull(columnPrimes)) {
                            id = null;
                        } else {
                            id = cursor.getString(columnPrimes);
                        }
                        String cid;
                        if (cursor.isNull(columnSymbols)) {
                            cid = null;
                        } else {
                            cid = cursor.getString(columnSymbols);
                        }
                        String userId;
                        if (cursor.isNull(columnSystem)) {
                            userId = null;
                        } else {
                            userId = cursor.getString(columnSystem);
                        }
                        String text;
                        if (cursor.isNull(columnBadges)) {
                            text = null;
                        } else {
                            text = cursor.getString(columnBadges);
                        }
                        String html;
                        if (cursor.isNull(columnForums)) {
                            html = null;
                        } else {
                            html = cursor.getString(columnForums);
                        }
                        String type;
                        if (cursor.isNull(columnFormat)) {
                            type = null;
                        } else {
                            type = cursor.getString(columnFormat);
                        }
                        // syncStatus is read with getInt without an isNull check and always goes
                        // through SyncStatusMapper.toSyncStatus.
                        SyncStatus syncStatus = SyncStatusMapper.toSyncStatus(cursor.getInt(columnStatus));
                        // The sync type is boxed so that a NULL column stays null instead of
                        // becoming 0.
                        Integer syncTypeValue;
                        if (cursor.isNull(columnSeverity)) {
                            syncTypeValue = null;
                        } else {
                            syncTypeValue = cursor.getInt(columnSeverity);
                        }

                        MessageSyncType syncType;
                        if (syncTypeValue == null) {
                            syncType = null;
                        } else {
                            // Only a non-null value reaches ValueUtils.toSyncType. Example: a NULL
                            // column gives syncType null without calling the converter.
                            syncType = ValueUtils.toSyncType(syncTypeValue);
                        }

                        String syncContentJson;
                        if (cursor.isNull(columnInstall)) {
                            syncContentJson = null;
                        } else {
                            syncContentJson = cursor.getString(columnInstall);
                        }

                        // The converter is called even when syncContentJson is null. Its result is
                        // passed on without a null check, unlike the list and map conversions
                        // below.
                        SyncContent syncContent = this.dao.syncContentConverter.toSyncContent(syncContentJson);
                        // Both counts are read with plain getInt and have no null handling.
                        int replyCount = cursor.getInt(columnSource);
                        int deletedReplyCount = cursor.getInt(columnQuotes);
                        // One boxed timestamp variable is reused for all seven date columns. Each
                        // time it is reassigned from its own column right before its toDate call,
                        // so a NULL column yields a null Long for that conversion only.
                        Long timestamp;
                        if (cursor.isNull(columnCaptions)) {
                            timestamp = null;
                        } else {
                            timestamp = cursor.getLong(columnCaptions);
                        }

                        // createdAt is converted before timestamp is overwritten for
                        // createdLocallyAt, so the order of read and convert within each pair
                        // matters.
                        Date createdAt = ValueUtils.toDate(timestamp);
                        if (cursor.isNull(columnTokens)) {
                            timestamp = null;
                        } else {
                            timestamp = cursor.getLong(columnTokens);
                        }

                        Date createdLocallyAt = ValueUtils.toDate(timestamp);
                        if (cursor.isNull(columnOrigin)) {
                            timestamp = null;
                        } else {
                            timestamp = cursor.getLong(columnOrigin);
                        }

                        Date updatedAt = ValueUtils.toDate(timestamp);
                        if (cursor.isNull(columnAudits)) {
                            timestamp = null;
                        } else {
                            timestamp = cursor.getLong(columnAudits);
                        }

                        Date updatedLocallyAt = ValueUtils.toDate(timestamp);
                        if (cursor.isNull(columnInvites)) {
                            timestamp = null;
                        } else {
                            timestamp = cursor.getLong(columnInvites);
                        }

                        Date deletedAt = ValueUtils.toDate(timestamp);
                        // The json variable is likewise reused for every string-encoded column and
                        // overwritten before each converter call.
                        String json;
                        if (cursor.isNull(columnPeriods)) {
                            json = null;
                        } else {
                            json = cursor.getString(columnPeriods);
                        }

                        // Each required collection is checked for null right after conversion. A
                        // null throws IllegalStateException, which skips the rest of the mapping
                        // and leaves the transaction unmarked, while the finally blocks still
                        // close the cursor and release the query.
                        List remoteMentionedUserIds = this.dao.listConverter.toStringList(json);
                        if (remoteMentionedUserIds == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        } else {
                            // Because of the nested else branches, each later column is read only
                            // after every earlier required conversion has succeeded.
                            if (cursor.isNull(columnUpdate)) {
                                json = null;
                            } else {
                                json = cursor.getString(columnUpdate);
                            }

                            List mentionedUsersIds = this.dao.listConverter.toStringList(json);
                            if (mentionedUsersIds == null) {
                                throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                            } else {
                                if (cursor.isNull(columnRemove)) {
                                    json = null;
                                } else {
                                    json = cursor.getString(columnRemove);
                                }

                                // reactionCounts and reactionScores both decode through toIntMap
                                // and must both be non-null.
                                Map reactionCounts = this.dao.mapConverter.toIntMap(json);
                                if (reactionCounts == null) {
                                    throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Integer>, but it was null.");
                                } else {
                                    if (cursor.isNull(columnPins)) {
                                        json = null;
                                    } else {
                                        json = cursor.getString(columnPins);
                                    }

                                    Map reactionScores = this.dao.mapConverter.toIntMap(json);
                                    if (reactionScores == null) {
                                        throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Integer>, but it was null.");
                                    } else {
                                        String parentId;
                                        if (cursor.isNull(columnText)) {
                                            parentId = null;
                                        } else {
                                            parentId = cursor.getString(columnText);
                                        }

                                        String command;
                                        if (cursor.isNull(columnKotlin)) {
                                            command = null;
                                        } else {
                                            command = cursor.getString(columnKotlin);
                                        }

                                        // Boolean columns are stored as integers and read without
                                        // an isNull check. Any non-zero value is true, so 1 and 2
                                        // both give true and 0 gives false.
                                        boolean shadowed;
                                        if (cursor.getInt(columnSetter) != 0) {
                                            shadowed = true;
                                        } else {
                                            shadowed = false;
                                        }

                                        if (cursor.isNull(columnBridge)) {
                                            json = null;
                                        } else {
                                            json = cursor.getString(columnBridge);
                                        }

                                        // i18n decodes through toStringMap rather than toIntMap,
                                        // giving a string-to-string map, and must also be
                                        // non-null.
                                        Map i18n = this.dao.mapConverter.toStringMap(json);
                                        if (i18n == null) {
                                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.String>, but it was null.");
                                        } else {
                                            boolean showInChannel;
                                            if (cursor.getInt(columnInput) != 0) {
                                                showInChannel = true;
                                            } else {
                                                showInChannel = false;
                                            }

                                            boolean silent;
                                            if (cursor.getInt(columnFlags) != 0) {
                                                silent = true;
                                            } else {
                                                silent = false;
                                            }

                                            if (cursor.isNull(columnScript)) {
                                                json = null;
                                            } else {
                                                json = cursor.getString(columnScript);
                                            }

                                            // extraData has its own converter and, like the other
                                            // decoded maps, must be non-null.
                                            Map extraData = this.dao.extraDataConverter.toExtraData(json);
                                            if (extraData == null) {
                                                throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Object>, but it was null.");
                                            } else {
                                                String replyToId;
                                                if (cursor.isNull(columnThread)) {
                                                    replyToId = null;
                                                } else {
                                                    replyToId = cursor.getString(columnThread);
                                                }

                                                boolean pinned;
                                                if (cursor.getInt(columnImages) != 0) {
                                                    pinned = true;
                                                } else {
                                                    pinned = false;
                                                }

                                                if (cursor.isNull(columnToggle)) {
                                                    timestamp = null;
                                                } else {
                                                    timestamp = cursor.getLong(columnToggle);
                                                }

                                                // pinnedAt and pinExpires reuse the timestamp
                                                // variable in the same way as the earlier date
                                                // columns.
                                                Date pinnedAt = ValueUtils.toDate(timestamp);
                                                if (cursor.isNull(columnResult)) {
                                                    timestamp = null;
                                                } else {
                                                    timestamp = cursor.getLong(columnResult);
                                                }

                                                Date pinExpires = ValueUtils.toDate(timestamp);
                                                String pinnedByUserId;
                                                if (cursor.isNull(columnPanels)) {
                                                    pinnedByUserId = null;
                                                } else {
                                                    pinnedByUserId = cursor.getString(columnPanels);
                                                }

                                                if (cursor.isNull(columnPasses)) {
                                                    json = null;
                                                } else {
                                                    json = cursor.getString(columnPasses);
                                                }

                                                // threadParticipantsIds is the last required
                                                // conversion. Once it passes, none of the null
                                                // checks in this block can throw.
                                                List threadParticipantsIds = this.dao.listConverter.toStringList(json);
                                                if (threadParticipantsIds == null) {
                                                    throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                                                } else {
                                                    boolean skipPushNotification;
                                                    if (cursor.getInt(columnAlbums) != 0) {
                                                        skipPushNotification = true;
                                                    } else {
                                                        skipPushNotification = false;
                                                    }

                                                    boolean skipEnrichUrl;
                                                    if (cursor.getInt(columnAction) != 0) {
                                                        skipEnrichUrl = true;
                                                    } else {
                                                        skipEnrichUrl = false;
                                                    }

                                                    // channelInfo is null only when all five channel
                                                    // columns are NULL. If any one has a value, an
                                                    // entity is built and the NULL ones become null
                                                    // fields. Example: with only channel_infoname set,
                                                    // the result has a name and a null cid, id, type and
                                                    // memberCount.
                                                    ChannelInfoEntity channelInfo;
                                                    if (cursor.isNull(columnOffset) && cursor.isNull(columnAssets) && cursor.isNull(columnHeader) && cursor.isNull(columnClient) && cursor.isNull(
                                                            columnServer)) {
                                                        channelInfo = null;
                                                    } else {
                                                        String channelCid;
                                                        if (cursor.isNull(columnOffset)) {
                                                            channelCid = null;
                                                        } else {
                                                            channelCid = cursor.getString(columnOffset);
                                                        }

                                                        String channelId;
                                                        if (cursor.isNull(columnAssets)) {
                                                            channelId = null;
                                                        } else {
                                                            channelId = cursor.getString(columnAssets);
                                                        }

                                                        String channelType;
                                                        if (cursor.isNull(columnHeader)) {
                                                            channelType = null;
                                                        } else {
                                                            channelType = cursor.getString(columnHeader);
                                                        }

                                                        // memberCount is boxed so that a NULL column stays
                                                        // null rather than becoming 0.
                                                        Integer memberCount;
                                                        if (cursor.isNull(columnClient)) {
                                                            memberCount = null;
                                                        } else {
                                                            memberCount = cursor.getInt(columnClient);
                                                        }

                                                        String channelName;
                                                        if (cursor.isNull(columnServer)) {
                                                            channelName = null;
                                                        } else {
                                                            channelName = cursor.getString(columnServer);
                                                        }

                                                        // The constructor arguments are positional and start
                                                        // with memberCount, which differs from the order in
                                                        // which the columns were read above.
                                                        channelInfo = new ChannelInfoEntity(memberCount, channelCid, channelId, channelType, channelName);
                                                    }

                                                    // The arguments are positional and have to line up
                                                    // with MessageEntity's parameter order. channelInfo
                                                    // is passed between showInChannel and silent, not
                                                    // next to the other channel values at the end.
                                                    entity = new MessageEntity(
                                                            id, cid, userId, text, html, type, syncStatus, syncType, syncContent, replyCount, deletedReplyCount, createdAt, createdLocallyAt, updatedAt, updatedLocallyAt, deletedAt, remoteMentionedUserIds, mentionedUsersIds, reactionCounts, reactionScores, parentId,
                                                            command, shadowed, i18n, showInChannel, channelInfo, silent, extraData, replyToId, pinned, pinnedAt, pinExpires, pinnedByUserId, threadParticipantsIds, skipPushNotification, skipEnrichUrl
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The relation lookups run whether or not entity was built, keyed by the first
                    // row's id value.
                    String messageId = cursor.getString(columnPrimes);
                    ArrayList<AttachmentEntity> foundAttachments = attachmentsById.get(messageId);
                    ArrayList<AttachmentEntity> attachments;
                    // Falls back to a new empty list when the map has no entry for the id, so the
                    // result never receives a null attachment list.
                    if (foundAttachments == null) {
                        attachments = new ArrayList();
                    } else {
                        attachments = foundAttachments;
                    }

                    // The first reply map uses the same lookup-or-empty rule.
                    String replyKey = cursor.getString(columnPrimes);
                    ArrayList<ReplyEntity> foundFirstReplies = firstRepliesById.get(replyKey);
                    ArrayList<ReplyEntity> firstReplies;
                    if (foundFirstReplies == null) {
                        firstReplies = new ArrayList();
                    } else {
                        firstReplies = foundFirstReplies;
                    }

                    // The second reply map uses it too; messageId is reused as the key variable.
                    messageId = cursor.getString(columnPrimes);
                    ArrayList<ReplyEntity> foundSecondReplies = secondRepliesById.get(messageId);
                    ArrayList<ReplyEntity> secondReplies;
                    if (foundSecondReplies == null) {
                        secondReplies = new ArrayList();
                    } else {
                        secondReplies = foundSecondReplies;
                    }

                    // entity may be null here, while the three lists are always non-null.
                    result = new MessageWithRelations(entity, attachments, firstReplies, secondReplies);
                }

                // Reached only when every earlier step completed. Marking success here, before the
                // finally blocks run, lets endTransaction in the outer finally end the transaction
                // as successful.
                dao.database.setTransactionSuccessful();
                return result;
            } finally {
                // The cursor is closed and the query released on every exit path, before
                // endTransaction runs in the outer finally.
                cursor.close();
                this.query.release();
            }
        } finally {
            // Pairs with beginTransaction and runs last, after the cursor is closed and the query
            // released, whether call() returns or throws.
            dao.database.endTransaction();
        }
    }
}
