/*
 * Runs the held query against the DAO's database and turns each result row into a
 * MessageWithRelations that pairs a decoded MessageEntity with attachment, reply and thread lists.
 * All the work happens in call(). It opens a transaction and walks the cursor twice: the first
 * pass registers each row's id as a key in three maps and hands those maps to the DAO's loaders,
 * and the second pass decodes the columns through the DAO's converters and attaches the lists
 * found under the row's id. The cursor is closed, the query released and the transaction ended on
 * every exit path. The transaction is marked successful only after every row is built.
 */
package app.message.query;

import android.database.Cursor;

import androidx.collection.ArrayMap;

import io.getstream.chat.android.client.models.MessageSyncType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.textfield3.ChipSpacers;
import app.chat.model.ChannelInfoEntity;
import app.coroutines.NavControllerFactory;
import app.shared.FieldArithmetic;
import chat.attachment.AttachmentEntity;
import reply.ReplyEntity;
import app.util2.RoomSqlQuery;
import sync.SyncStatus;
import util.ValueUtils;

/*
 * Reads the messages of a query together with their attachments and replies inside one transaction.
 */
public final class MessageListQuery implements Callable<List<? extends MessageWithRelations>> {
    /**
     * Query whose rows are read. It is released in call()'s finally block, so each instance
     * supports one call() only.
     */
    public final RoomSqlQuery query;
    /**
     * Supplies the database that owns the transaction, the relation loaders and every converter
     * used to decode columns. call() reaches into its fields directly.
     */
    public final MessageDao dao;

    /**
     * Only stores both references. Nothing is checked or run until call() is invoked.
     */
    public MessageListQuery(MessageDao dao, RoomSqlQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns one MessageWithRelations per cursor row, in cursor order. A row whose columns are
     * all null still yields an element, but its entity is null. Any exception, including the
     * IllegalStateException from a null converter result, leaves through the finally blocks
     * without the transaction being marked successful.
     */
    @Override
    public final List<MessageWithRelations> call() throws Exception {
        // Declared outside the row loop and reassigned on every row, either to null or to a
        // freshly built entity, so no row carries over the previous row's entity.
        MessageEntity entity = null;
        // The row read and the relation loads run inside this one transaction, so the attachments
        // and replies are read against the same database state as the messages.
        this.dao.database.beginTransaction();

        try {
            // Builds the cursor that both passes walk. The second pass depends on it being
            // repositionable, because it rewinds with moveToPosition(-1) after the first pass.
            Cursor cursor = FieldArithmetic.queryAsMatrixCursor(
                this.dao.database,
                this.query,
                true
            );

            try {
                // Each column position is looked up once by name here and reused for every row.
                // The channel columns carry the channel_info prefix directly joined to the field
                // name, for example channel_infocid.
                int idIndexTemp = ChipSpacers.requireColumnIndex(cursor, "id");
                int cidIndexTemp = ChipSpacers.requireColumnIndex(cursor, "cid");
                int userIdIndexTemp = ChipSpacers.requireColumnIndex(cursor, "userId");
                int textIndexTemp = ChipSpacers.requireColumnIndex(cursor, "text");
                int htmlIndexTemp = ChipSpacers.requireColumnIndex(cursor, "html");
                int typeIndexTemp = ChipSpacers.requireColumnIndex(cursor, "type");
                int syncStatusIndexTemp = ChipSpacers.requireColumnIndex(cursor, "syncStatus");
                int syncTypeIndexTemp = ChipSpacers.requireColumnIndex(cursor, "syncType");
                int syncContentIndexTemp = ChipSpacers.requireColumnIndex(cursor, "syncContent");
                int replyCountIndexTemp = ChipSpacers.requireColumnIndex(cursor, "replyCount");
                int deletedReplyCountIndexTemp = ChipSpacers.requireColumnIndex(cursor, "deletedReplyCount");
                int createdAtIndexTemp = ChipSpacers.requireColumnIndex(cursor, "createdAt");
                int createdLocallyAtIndexTemp = ChipSpacers.requireColumnIndex(cursor, "createdLocallyAt");
                int updatedAtIndexTemp = ChipSpacers.requireColumnIndex(cursor, "updatedAt");
                int updatedLocallyAtIndexTemp = ChipSpacers.requireColumnIndex(cursor, "updatedLocallyAt");
                int deletedAtIndexTemp = ChipSpacers.requireColumnIndex(cursor, "deletedAt");
                int remoteMentionedUserIdsIndexTemp = ChipSpacers.requireColumnIndex(cursor, "remoteMentionedUserIds");
                int mentionedUsersIdIndexTemp = ChipSpacers.requireColumnIndex(cursor, "mentionedUsersId");
                int reactionCountsIndexTemp = ChipSpacers.requireColumnIndex(cursor, "reactionCounts");
                int reactionScoresIndexTemp = ChipSpacers.requireColumnIndex(cursor, "reactionScores");
                int parentIdIndexTemp = ChipSpacers.requireColumnIndex(cursor, "parentId");
                int commandIndexTemp = ChipSpacers.requireColumnIndex(cursor, "command");
                int shadowedIndexTemp = ChipSpacers.requireColumnIndex(cursor, "shadowed");
                int i18nIndexTemp = ChipSpacers.requireColumnIndex(cursor, "i18n");
                int showInChannelIndexTemp = ChipSpacers.requireColumnIndex(cursor, "showInChannel");
                int silentIndexTemp = ChipSpacers.requireColumnIndex(cursor, "silent");
                int extraDataIndexTemp = ChipSpacers.requireColumnIndex(cursor, "extraData");
                int replyToIdIndexTemp = ChipSpacers.requireColumnIndex(cursor, "replyToId");
                int pinnedIndexTemp = ChipSpacers.requireColumnIndex(cursor, "pinned");
                int pinnedAtIndexTemp = ChipSpacers.requireColumnIndex(cursor, "pinnedAt");
                int pinExpiresIndexTemp = ChipSpacers.requireColumnIndex(cursor, "pinExpires");
                int pinnedByUserIdIndexTemp = ChipSpacers.requireColumnIndex(cursor, "pinnedByUserId");
                int threadParticipantsIdsIndexTemp = ChipSpacers.requireColumnIndex(cursor, "threadParticipantsIds");
                int skipPushNotificationIndexTemp = ChipSpacers.requireColumnIndex(cursor, "skipPushNotification");
                int skipEnrichUrlIndexTemp = ChipSpacers.requireColumnIndex(cursor, "skipEnrichUrl");
                int channelInfocidIndexTemp = ChipSpacers.requireColumnIndex(cursor, "channel_infocid");
                int channelInfoidIndexTemp = ChipSpacers.requireColumnIndex(cursor, "channel_infoid");
                int channelInfotypeIndexTemp = ChipSpacers.requireColumnIndex(cursor, "channel_infotype");
                int channelInfomemberCountIndexTemp = ChipSpacers.requireColumnIndex(cursor, "channel_infomemberCount");
                int channelInfonameIndexTemp = ChipSpacers.requireColumnIndex(cursor, "channel_infoname");

                // Three maps keyed by message id: map gathers attachments, while map2 and map3
                // gather the lists later used as replies and threads. All three are filled with
                // keys before any loader runs.
                ArrayMap<String, ArrayList<AttachmentEntity>> map = new ArrayMap();
                ArrayMap<String, ArrayList<ReplyEntity>> map2 = new ArrayMap();
                ArrayMap<String, ArrayList<ReplyEntity>> map3 = new ArrayMap();

                // The first pass only registers keys. Each distinct id gets one empty list per
                // map, so duplicate ids in the result share a single list object in each map
                // rather than getting one each.
                while(cursor.moveToNext()) {
                    String key = cursor.getString(idIndexTemp);
                    if (map.get(key) == null) {
                        map.put(key, new ArrayList());
                    }

                    key = cursor.getString(idIndexTemp);
                    if (map2.get(key) == null) {
                        map2.put(key, new ArrayList());
                    }

                    key = cursor.getString(idIndexTemp);
                    if (map3.get(key) == null) {
                        map3.put(key, new ArrayList());
                    }
                }

                // Rewinds to before the first row so the second loop's moveToNext starts again at
                // row zero. Without this the second pass would read nothing.
                cursor.moveToPosition(-1);
                // The loaders receive the key-populated maps. The second pass reads back whatever
                // lists those calls leave under each id, and map2 and map3 both go through
                // loadReplies.
                this.dao.loadAttachments(map);
                this.dao.loadReplies(map2);
                this.dao.loadReplies(map3);

                // Sized to the row count because exactly one element is added per row, including
                // rows with all columns null.
                List<MessageWithRelations> list = new ArrayList(cursor.getCount());

                // The second pass decodes each row and pairs it with the lists collected for its
                // id.
                while(cursor.moveToNext()) {
                    // The entity is skipped only when every one of the forty mapped columns is
                    // null. If even one column holds a value, for example just text, a full entity
                    // is built and the other fields decode from their null or zero columns.
                    if (cursor.isNull(idIndexTemp) && cursor.isNull(cidIndexTemp) && cursor.isNull(userIdIndexTemp) && cursor.isNull(textIndexTemp) && cursor.isNull(htmlIndexTemp) && cursor.isNull(typeIndexTemp) && cursor.isNull(syncStatusIndexTemp) && cursor.isNull(syncTypeIndexTemp) && cursor.isNull(syncContentIndexTemp) && cursor.isNull(replyCountIndexTemp) && cursor.isNull(deletedReplyCountIndexTemp) && cursor.isNull(createdAtIndexTemp) && cursor.isNull(createdLocallyAtIndexTemp) && cursor.isNull(updatedAtIndexTemp) && cursor.isNull(updatedLocallyAtIndexTemp) && cursor.isNull(deletedAtIndexTemp) && cursor.isNull(remoteMentionedUserIdsIndexTemp) && cursor.isNull(mentionedUsersIdIndexTemp) && cursor.isNull(reactionCountsIndexTemp) && cursor.isNull(reactionScoresIndexTemp) && cursor.isNull(parentIdIndexTemp) && cursor.isNull(commandIndexTemp) && cursor.isNull(shadowedIndexTemp) && cursor.isNull(i18nIndexTemp) && cursor.isNull(showInChannelIndexTemp) && cursor.isNull(silentIndexTemp) && cursor.isNull(extraDataIndexTemp) && cursor.isNull(replyToIdIndexTemp) && cursor.isNull(pinnedIndexTemp) && cursor.isNull(pinnedAtIndexTemp) && cursor.isNull(pinExpiresIndexTemp) && cursor.isNull(pinnedByUserIdIndexTemp) && cursor.isNull(threadParticipantsIdsIndexTemp) && cursor.isNull(skipPushNotificationIndexTemp) && cursor.isNull(skipEnrichUrlIndexTemp) && cursor.isNull(channelInfocidIndexTemp) && cursor.isNull(channelInfoidIndexTemp) && cursor.isNull(channelInfotypeIndexTemp) && cursor.isNull(channelInfomemberCountIndexTemp) && cursor.isNull(channelInfonameIndexTemp)) {
                        entity = null;
                    } else {
                        ChannelInfoEntity channelInfoEntity = null;
                        String id = cursor.isNull(idIndexTemp) ? null : cursor.getString(idIndexTemp);
                        String cid = cursor.isNull(cidIndexTemp) ? null : cursor.getString(cidIndexTemp);
                        String userId = cursor.isNull(userIdIndexTemp) ? null : cursor.getString(userIdIndexTemp);
                        String text = cursor.isNull(textIndexTemp) ? null : cursor.getString(textIndexTemp);
                        String html = cursor.isNull(htmlIndexTemp) ? null : cursor.getString(htmlIndexTemp);
                        String type = cursor.isNull(typeIndexTemp) ? null : cursor.getString(typeIndexTemp);
                        // Read without a null check, unlike the nullable columns, and converted
                        // into a SyncStatus through NavControllerFactory.
                        int syncStatusValue = cursor.getInt(syncStatusIndexTemp);
                        // getClass() here throws NullPointerException if the converter field is
                        // null. Its result is discarded, and the conversion itself goes through a
                        // static method.
                        this.dao.syncStatusConverter.getClass();
                        SyncStatus syncStatus = NavControllerFactory.toSyncStatus(syncStatusValue);
                        // Nullable: messageSyncType stays null when the column is null, and
                        // ValueUtils.toMessageSyncType is called only for a present value.
                        Integer syncType = null;
                        if (!cursor.isNull(syncTypeIndexTemp)) {
                            syncType = cursor.getInt(syncTypeIndexTemp);
                        }

                        MessageSyncType messageSyncType = null;
                        if (syncType != null) {
                            ValueUtils valueUtils = this.dao.valueUtils;
                            int syncTypeValue = syncType;
                            valueUtils.getClass();
                            messageSyncType = ValueUtils.toMessageSyncType(syncTypeValue);
                        }

                        // Passed to stringToSyncContent even when null. The converter decides what
                        // a missing value becomes, and its result is not null-checked.
                        String messageText = cursor.isNull(syncContentIndexTemp) ? null : cursor.getString(syncContentIndexTemp);
                        SyncContent syncContent = this.dao.messageTextConverter.stringToSyncContent(messageText);
                        // Both counts are read with getInt and no null check, unlike syncType.
                        int replyCount = cursor.getInt(replyCountIndexTemp);
                        int deletedReplyCount = cursor.getInt(deletedReplyCountIndexTemp);
                        // longValue is reused for each timestamp column. A null column passes null
                        // to ValueUtils.toDate, and the result is stored unchecked, so any of
                        // these dates may be whatever toDate returns for null.
                        Long longValue = cursor.isNull(createdAtIndexTemp) ? null : cursor.getLong(createdAtIndexTemp);
                        this.dao.dateConverter.getClass();
                        Date createdAt = ValueUtils.toDate(longValue);
                        longValue = cursor.isNull(createdLocallyAtIndexTemp) ? null : cursor.getLong(createdLocallyAtIndexTemp);
                        this.dao.dateConverter.getClass();
                        Date createdLocallyAt = ValueUtils.toDate(longValue);
                        longValue = cursor.isNull(updatedAtIndexTemp) ? null : cursor.getLong(updatedAtIndexTemp);
                        this.dao.dateConverter.getClass();
                        Date updatedAt = ValueUtils.toDate(longValue);
                        longValue = cursor.isNull(updatedLocallyAtIndexTemp) ? null : cursor.getLong(updatedLocallyAtIndexTemp);
                        this.dao.dateConverter.getClass();
                        Date updatedLocallyAt = ValueUtils.toDate(longValue);
                        longValue = cursor.isNull(deletedAtIndexTemp) ? null : cursor.getLong(deletedAtIndexTemp);
                        this.dao.dateConverter.getClass();
                        Date deletedAt = ValueUtils.toDate(longValue);
                        String remoteMentionedUserIds = cursor.isNull(remoteMentionedUserIdsIndexTemp) ? null : cursor.getString(remoteMentionedUserIdsIndexTemp);
                        // This and each later list or map converter result must be non-null. A
                        // null result throws IllegalStateException, which abandons the whole call
                        // and ends the transaction unmarked, so one bad row fails the entire list.
                        List<String> remoteMentionedUserIdList = this.dao.listConverter.stringToList(remoteMentionedUserIds);
                        if (remoteMentionedUserIdList == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        } else {
                            String mentionedUserIdsStr = cursor.isNull(mentionedUsersIdIndexTemp) ? null : cursor.getString(mentionedUsersIdIndexTemp);
                            List<String> mentionedUserIdList = this.dao.listConverter.stringToList(mentionedUserIdsStr);
                            if (mentionedUserIdList == null) {
                                throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                            } else {
                                String reactionCountsStr = cursor.isNull(reactionCountsIndexTemp) ? null : cursor.getString(reactionCountsIndexTemp);
                                Map<String, Integer> reactionCounts = this.dao.mapConverter.stringToIntMap(reactionCountsStr);
                                if (reactionCounts == null) {
                                    throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Integer>, but it was null.");
                                } else {
                                    String reactionScoresStr = cursor.isNull(reactionScoresIndexTemp) ? null : cursor.getString(reactionScoresIndexTemp);
                                    Map<String, Integer> reactionScores = this.dao.mapConverter.stringToIntMap(reactionScoresStr);
                                    if (reactionScores == null) {
                                        throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Integer>, but it was null.");
                                    } else {
                                        String parentId = cursor.isNull(parentIdIndexTemp) ? null : cursor.getString(parentIdIndexTemp);
                                        String command = cursor.isNull(commandIndexTemp) ? null : cursor.getString(commandIndexTemp);
                                        // Stored as integers and read as true for any non-zero
                                        // value. For example, 1 or 2 give true, and 0 gives false.
                                        boolean shadowed = cursor.getInt(shadowedIndexTemp) != 0;
                                        String i18nStr = cursor.isNull(i18nIndexTemp) ? null : cursor.getString(i18nIndexTemp);
                                        // The i18n text becomes a string-to-string map, while
                                        // extraData below goes through a separate converter that
                                        // produces a map of arbitrary values.
                                        Map<String, String> i18n = this.dao.mapConverter.stringToStringMap(i18nStr);
                                        if (i18n == null) {
                                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.String>, but it was null.");
                                        } else {
                                            boolean showInChannel = cursor.getInt(showInChannelIndexTemp) != 0;
                                            boolean silent = cursor.getInt(silentIndexTemp) != 0;
                                            String extraDataStr = cursor.isNull(extraDataIndexTemp) ? null : cursor.getString(extraDataIndexTemp);
                                            Map<String, Object> extraData = this.dao.anyMapConverter.stringToAnyMap(extraDataStr);
                                            if (extraData == null) {
                                                throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Object>, but it was null.");
                                            } else {
                                                String replyToId = cursor.isNull(replyToIdIndexTemp) ? null : cursor.getString(replyToIdIndexTemp);
                                                boolean pinned = cursor.getInt(pinnedIndexTemp) != 0;
                                                // Pin timestamps follow the same null-to-toDate path
                                                // as the earlier dates. The pinExpires column
                                                // becomes the entity's expires argument.
                                                longValue = cursor.isNull(pinnedAtIndexTemp) ? null : cursor.getLong(pinnedAtIndexTemp);
                                                this.dao.dateConverter.getClass();
                                                Date pinnedAt = ValueUtils.toDate(longValue);
                                                longValue = cursor.isNull(pinExpiresIndexTemp) ? null : cursor.getLong(pinExpiresIndexTemp);
                                                this.dao.dateConverter.getClass();
                                                Date expires = ValueUtils.toDate(longValue);
                                                String pinnedByUserId = cursor.isNull(pinnedByUserIdIndexTemp) ? null : cursor.getString(pinnedByUserIdIndexTemp);
                                                String threadParticipantsIdsStr = cursor.isNull(threadParticipantsIdsIndexTemp) ? null : cursor.getString(threadParticipantsIdsIndexTemp);
                                                List<String> threadParticipantsIdList = this.dao.listConverter.stringToList(threadParticipantsIdsStr);
                                                if (threadParticipantsIdList == null) {
                                                    throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                                                } else {
                                                    boolean skipPushNotification = cursor.getInt(skipPushNotificationIndexTemp) != 0;
                                                    boolean skipEnrichUrl = cursor.getInt(skipEnrichUrlIndexTemp) != 0;
                                                    // A ChannelInfoEntity is built when at least one of
                                                    // the five channel columns is non-null. For example,
                                                    // a row with only channel_infoname set gets an
                                                    // entity with that name and four nulls. If all five
                                                    // are null, channelInfoEntity keeps its null from
                                                    // the start of the branch.
                                                    if (!cursor.isNull(channelInfocidIndexTemp) || !cursor.isNull(channelInfoidIndexTemp) || !cursor.isNull(channelInfotypeIndexTemp) || !cursor.isNull(channelInfomemberCountIndexTemp) || !cursor.isNull(channelInfonameIndexTemp)) {
                                                        String infoCid = cursor.isNull(channelInfocidIndexTemp) ? null : cursor.getString(channelInfocidIndexTemp);
                                                        String infoId = cursor.isNull(channelInfoidIndexTemp) ? null : cursor.getString(channelInfoidIndexTemp);
                                                        String infoType = cursor.isNull(channelInfotypeIndexTemp) ? null : cursor.getString(channelInfotypeIndexTemp);
                                                        // memberCount is boxed so a null column stays null
                                                        // instead of becoming 0.
                                                        Integer memberCount = cursor.isNull(channelInfomemberCountIndexTemp) ? null : cursor.getInt(channelInfomemberCountIndexTemp);
                                                        String name = cursor.isNull(channelInfonameIndexTemp) ? null : cursor.getString(channelInfonameIndexTemp);
                                                        // The constructor takes memberCount first, ahead of
                                                        // the cid, id, type and name strings, which differs
                                                        // from the column order above.
                                                        channelInfoEntity = new ChannelInfoEntity(memberCount, infoCid, infoId, infoType, name);
                                                    }

                                                    // The argument order follows MessageEntity's
                                                    // constructor, not the column order.
                                                    // channelInfoEntity sits between showInChannel and
                                                    // silent, so a new column must be inserted at the
                                                    // matching constructor position.
                                                    entity = new MessageEntity(id, cid, userId, text, html, type, syncStatus, messageSyncType, syncContent, replyCount, deletedReplyCount, createdAt, createdLocallyAt, updatedAt, updatedLocallyAt, deletedAt, remoteMentionedUserIdList, mentionedUserIdList, reactionCounts, reactionScores, parentId, command, shadowed, i18n, showInChannel, channelInfoEntity, silent, extraData, replyToId, pinned, pinnedAt, expires, pinnedByUserId, threadParticipantsIdList, skipPushNotification, skipEnrichUrl);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The lookup uses the row's id again. If a loader removed or nulled the entry,
                    // an empty list is substituted, so MessageWithRelations never receives a null
                    // list.
                    List<AttachmentEntity> attachments = map.get(cursor.getString(idIndexTemp));
                    if (attachments == null) {
                        attachments = new ArrayList();
                    }

                    // The map2 list becomes the second list argument.
                    List<ReplyEntity> replies = map2.get(cursor.getString(idIndexTemp));
                    if (replies == null) {
                        replies = new ArrayList();
                    }

                    // The map3 list becomes the third list argument. It was filled through the
                    // same loadReplies call path as map2.
                    List<ReplyEntity> threads = map3.get(cursor.getString(idIndexTemp));
                    if (threads == null) {
                        threads = new ArrayList();
                    }

                    // Added for every row, even when entity is null. Rows with the same id receive
                    // the same list instances.
                    list.add(new MessageWithRelations(entity, attachments, replies, threads));
                }

                // Reached only after every row has decoded without throwing. This mark decides
                // whether endTransaction commits or rolls back.
                this.dao.database.setTransactionSuccessful();
                return list;
            } finally {
                // Runs on success and on failure, closing the cursor and releasing the query
                // before the outer finally ends the transaction.
                cursor.close();
                this.query.release();
            }
        } finally {
            // Ends the transaction in every case. Without the successful mark, set only just
            // before returning, SQLite rolls back.
            this.dao.database.endTransaction();
        }
    }
}
