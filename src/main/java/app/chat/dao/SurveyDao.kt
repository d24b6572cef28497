package app.chat.dao



import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import collection.LongKeyMap
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import app.model2.Survey
import app.model2.SurveyQuestion
import app.model2.SurveyQuestionOption
import event.model.SurveyStatus
import app.chat3.SurveyFull
import app.chat3.SurveyQuestionFull
import androidx.lifecycle.LiveData as LiveQuery
import text.StringBuilders

/**
 * Reads and writes survey, survey_question and survey_question_option rows. Every write opens its
 * own transaction, so a multi-step save can stop partway and leave the earlier steps committed.
 */
class SurveyDao(database: CloseDatabase_Impl) {

    val chatConverters = ChatConverters(23)
    val database: CloseDatabase = database
    val surveyInsertAdapter = DatabaseInsertAdapter(this, database, 10)
    val questionInsertAdapter = MultiEntityInsertionAdapter(database, 6)
    val optionInsertAdapter = MultiEntityInsertionAdapter(database, 7)
    val additionalInsertAdapter = MultiEntityInsertionAdapter(database, 8)
    val surveyDeleteAdapter = EntityDeleteUpdateAdapter(database, 26)
    val questionDeleteAdapter = EntityDeleteUpdateAdapter(database, 27)
    val optionDeleteAdapter = EntityDeleteUpdateAdapter(database, 29)

    init {
        DeleteStatement(database, 2)
    }

    val surveyUpdateAdapter = EntityUpdateAdapter(this, database, 9)
    val questionUpdateAdapter = EntityDeleteUpdateAdapter(database, 17)
    val optionUpdateAdapter = EntityDeleteUpdateAdapter(database, 19)

    init {
        EntityDeleteUpdateAdapter(database, 23)
    }

    val statementAdapter = EntityStatementAdapter(database, 1)

    /**
     * Emits the surveys for the given message uuids again whenever any of the three survey tables
     * changes, because the options and questions are loaded along with each survey. An empty list
     * yields "in ()", which matches no rows.
     */
    fun observeSurveysByChatMessageUuids(chatMessageUuids: List<String?>): LiveQuery<List<SurveyFull>> {
        val builder = StringBuilders.newBuilder("SELECT * FROM survey WHERE chatMessageUuid in (")
        val size = chatMessageUuids.size
        androidx.room.util.appendPlaceholders(builder, size)
        val sql = builder.append(")").toString()
        // The bind count equals the list size, so every placeholder gets exactly one value. A null
        // uuid is bound as NULL, and "in (NULL)" matches nothing in SQL.
        val statement = RoomSQLiteQuery.acquire(sql, size)
        var index = 1
        for (uuid in chatMessageUuids) {
            if (uuid == null) {
                statement.bindNull(index)
            } else {
                statement.bindString(index, uuid)
            }
            index++
        }
        // Child tables are listed so that edits to questions or options also refresh observers,
        // not only edits to the survey row.
        val tableNames = arrayOf("survey_question_option", "survey_question", "survey")
        val callable = RowQueryCallable(this, statement, 0)
        return database.invalidationTracker.createLiveData<Any>(tableNames, true, callable) as LiveQuery<List<SurveyFull>>
    }

    /**
     * Logic to fetch a survey by its chatMessageUuid.
     */
    fun getSurveyByChatMessageUuid(uuid: String?): SurveyFull? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM survey WHERE chatMessageUuid = ?", 1)
        if (uuid == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, uuid)
        }
        // This is a blocking call, so it must not run inside a suspending transaction. The read is
        // wrapped in a transaction so the survey and its child queries see one consistent
        // snapshot.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val cursor = query(database, statement, true, null)
            try {
                val chatMessageUuidIndex = getColumnIndexOrThrow(cursor, "chatMessageUuid")
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val showIdIndex = getColumnIndexOrThrow(cursor, "showId")
                val hasHeaderImageIndex = getColumnIndexOrThrow(cursor, "hasHeaderImage")
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                val bodyIndex = getColumnIndexOrThrow(cursor, "body")
                val sendButtonTextIndex = getColumnIndexOrThrow(cursor, "sendButtonText")
                val cancelButtonTextIndex = getColumnIndexOrThrow(cursor, "cancelButtonText")
                val editButtonTextIndex = getColumnIndexOrThrow(cursor, "editButtonText")
                val recoverButtonTextIndex = getColumnIndexOrThrow(cursor, "recoverButtonText")
                val thankYouMessageIndex = getColumnIndexOrThrow(cursor, "thankYouMessage")
                val showSubmitButtonIndex = getColumnIndexOrThrow(cursor, "showSubmitButton")
                val canEditIndex = getColumnIndexOrThrow(cursor, "canEdit")
                val statusIndex = getColumnIndexOrThrow(cursor, "status")
                val saveDateIndex = getColumnIndexOrThrow(cursor, "saveDate")
                val sendDateIndex = getColumnIndexOrThrow(cursor, "sendDate")
                // First pass: collect the distinct survey ids with empty lists, so their questions
                // can be batch-loaded before any row is built.
                val questionsBySurvey = LongKeyMap<ArrayList<SurveyQuestionFull>>(null)
                while (cursor.moveToNext()) {
                    val surveyId = cursor.getLong(idIndex)
                    if (!questionsBySurvey.containsKey(surveyId)) {
                        questionsBySurvey.put(surveyId, ArrayList())
                    }
                }
                // Rewinds the cursor, because the id pass has already consumed it.
                cursor.moveToPosition(-1)
                loadQuestionsForSurveys(questionsBySurvey)
                val result: SurveyFull?
                if (cursor.moveToFirst()) {
                    val chatMessageUuid = if (cursor.isNull(chatMessageUuidIndex)) null else cursor.getString(chatMessageUuidIndex)
                    val id = cursor.getLong(idIndex)
                    val showId = cursor.getLong(showIdIndex)
                    val hasHeaderImage = cursor.getInt(hasHeaderImageIndex) != 0
                    val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    val body = if (cursor.isNull(bodyIndex)) null else cursor.getString(bodyIndex)
                    val sendButtonText = if (cursor.isNull(sendButtonTextIndex)) null else cursor.getString(sendButtonTextIndex)
                    val cancelButtonText = if (cursor.isNull(cancelButtonTextIndex)) null else cursor.getString(cancelButtonTextIndex)
                    val editButtonText = if (cursor.isNull(editButtonTextIndex)) null else cursor.getString(editButtonTextIndex)
                    val recoverButtonText = if (cursor.isNull(recoverButtonTextIndex)) null else cursor.getString(recoverButtonTextIndex)
                    val thankYouMessage = if (cursor.isNull(thankYouMessageIndex)) null else cursor.getString(thankYouMessageIndex)
                    val showSubmitButton = cursor.getInt(showSubmitButtonIndex) != 0
                    val canEdit = cursor.getInt(canEditIndex) != 0
                    val survey = Survey(
                        chatMessageUuid!!, id, showId, hasHeaderImage, name!!, body!!, sendButtonText!!,
                        cancelButtonText!!, editButtonText!!, recoverButtonText!!, thankYouMessage!!,
                        showSubmitButton, canEdit
                    )
                    val statusName = if (cursor.isNull(statusIndex)) null else cursor.getString(statusIndex)
                    val status = if (statusName != null) SurveyStatus.valueOf(statusName) else null
                    // A NULL status column makes the !! throw instead of producing a survey with
                    // no status. A name that is not a SurveyStatus constant makes valueOf throw.
                    survey.status = status!!
                    survey.openedAt = ChatConverters.fromTimestamp(if (cursor.isNull(saveDateIndex)) null else cursor.getLong(saveDateIndex))
                    survey.closedAt = ChatConverters.fromTimestamp(if (cursor.isNull(sendDateIndex)) null else cursor.getLong(sendDateIndex))
                    val questions = questionsBySurvey.get(cursor.getLong(idIndex))
                    result = SurveyFull()
                    result.survey = survey
                    // The map was seeded with every id seen in the first pass, so this lookup for
                    // the same id is not expected to be null.
                    result.questions = questions!!
                } else {
                    result = null
                }
                // This is a read-only transaction. It is marked successful only so that
                // endTransaction commits rather than rolls back.
                database.setTransactionSuccessful()
                return result
            } finally {
                cursor.close()
                statement.release()
            }
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Helper function to load questions for a list of surveys.
     */
    fun loadQuestionsForSurveys(questionsBySurvey: LongKeyMap<ArrayList<SurveyQuestionFull>>) {
        if (questionsBySurvey.isEmpty()) {
            return
        }
        // More than 999 keys don't fit in one IN clause.
        if (questionsBySurvey.size() > 999) {
            // Larger maps are handed to a helper that works in smaller chunks, which call back
            // into this method. Only maps of 999 keys or fewer reach the query below.
            androidx.room.util.recursiveFetchLongSparseArray(questionsBySurvey, true, CallbackInvoker(this, 0))
            return
        }
        // The select order fixes the column positions used below: 0=id, 1=surveyId, and so on
        // through 9=valueString. Reordering the select breaks the getX(n) calls.
        val builder = StringBuilders.newBuilder("SELECT `id`,`surveyId`,`name`,`description`,`questionType`,`minimumValue`,`maximumValue`,`maximumLength`,`valueInt`,`valueString` FROM `survey_question` WHERE `surveyId` IN (")
        val count = questionsBySurvey.size()
        androidx.room.util.appendPlaceholders(builder, count)
        val sql = builder.append(")").toString()
        val statement = RoomSQLiteQuery.acquire(sql, count)
        var index = 1
        for (i in 0 until questionsBySurvey.size()) {
            statement.bindLong(index, questionsBySurvey.keyAt(i))
            index++
        }
        val cursor = query(database, statement, true, null)
        try {
            val surveyIdIndex = getColumnIndex(cursor, "surveyId")
            // If surveyId is missing from the result, nothing is added and the lists stay empty.
            if (surveyIdIndex == -1) {
                return
            }
            // Option lists are seeded per question id, so each question gets a list even when it
            // has no options.
            val optionsByQuestion = LongKeyMap<ArrayList<SurveyQuestionOption>>(null)
            while (cursor.moveToNext()) {
                val questionId = cursor.getLong(0)
                if (!optionsByQuestion.containsKey(questionId)) {
                    optionsByQuestion.put(questionId, ArrayList())
                }
            }
            cursor.moveToPosition(-1)
            loadOptionsForQuestions(optionsByQuestion)
            while (cursor.moveToNext()) {
                // Rows whose survey id is not a key are skipped. With the IN filter, that is not
                // expected to happen.
                val questions = questionsBySurvey.get(cursor.getLong(surveyIdIndex))
                if (questions != null) {
                    val id = cursor.getLong(0)
                    val surveyId = cursor.getLong(1)
                    val name = if (cursor.isNull(2)) null else cursor.getString(2)
                    val description = if (cursor.isNull(3)) null else cursor.getString(3)
                    val questionType = if (cursor.isNull(4)) null else cursor.getString(4)
                    val minimumValue = cursor.getInt(5)
                    val maximumValue = cursor.getInt(6)
                    val maximumLength = cursor.getInt(7)
                    val valueInt = if (cursor.isNull(8)) null else cursor.getInt(8)
                    val valueString = if (cursor.isNull(9)) null else cursor.getString(9)
                    val question = SurveyQuestion(
                        id, surveyId, name!!, description!!, questionType!!,
                        minimumValue, maximumValue, maximumLength, valueInt, valueString
                    )
                    val options = optionsByQuestion.get(cursor.getLong(0))
                    val questionFull = SurveyQuestionFull()
                    questionFull.surveyQuestion = question
                    // The !! holds because every question id from this cursor was seeded into the
                    // map above.
                    questionFull.options = options!!
                    questions.add(questionFull)
                }
            }
        } finally {
            cursor.close()
        }
    }

    fun deleteQuestion(question: SurveyQuestion) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            questionDeleteAdapter.handle(question)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * The survey, each question and each option are committed in separate transactions. A failure
     * midway keeps the survey row and any children already inserted. The survey is inserted before
     * its children so they can reference it.
     */
    fun saveSurveyFull(surveyFull: SurveyFull) {
        val survey = surveyFull.survey
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            surveyInsertAdapter.insert(survey)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        for (questionFull in surveyFull.questions) {
            insertQuestion(questionFull.surveyQuestion)
            for (option in questionFull.options) {
                insertOption(option)
            }
        }
    }

    /**
     * Wraps the merge in an outer transaction. The nested begin/end pairs inside then join it, so
     * the merge commits or rolls back as one unit.
     */
    fun updateSurveyFull(surveyFull: SurveyFull) {
        database.beginTransaction()
        try {
            mergeSurveyFull(surveyFull)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Helper function to load options for a list of questions.
     */
    fun loadOptionsForQuestions(optionsByQuestion: LongKeyMap<ArrayList<SurveyQuestionOption>>) {
        if (optionsByQuestion.isEmpty()) {
            return
        }
        // More than 999 keys don't fit in one IN clause.
        if (optionsByQuestion.size() > 999) {
            androidx.room.util.recursiveFetchLongSparseArray(optionsByQuestion, true, CallbackInvoker(this, 1))
            return
        }
        // Column positions are 0=uuid, 1=surveyQuestionId, 2=value, 3=name and 4=sortOrder. They
        // must match the select list.
        val builder = StringBuilders.newBuilder("SELECT `uuid`,`surveyQuestionId`,`value`,`name`,`sortOrder` FROM `survey_question_option` WHERE `surveyQuestionId` IN (")
        val count = optionsByQuestion.size()
        androidx.room.util.appendPlaceholders(builder, count)
        val sql = builder.append(")").toString()
        val statement = RoomSQLiteQuery.acquire(sql, count)
        var index = 1
        for (i in 0 until optionsByQuestion.size()) {
            statement.bindLong(index, optionsByQuestion.keyAt(i))
            index++
        }
        val cursor = query(database, statement, false, null)
        try {
            val questionIdIndex = getColumnIndex(cursor, "surveyQuestionId")
            if (questionIdIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val options = optionsByQuestion.get(cursor.getLong(questionIdIndex))
                if (options != null) {
                    val uuid = if (cursor.isNull(0)) null else cursor.getString(0)
                    val surveyQuestionId = cursor.getLong(1)
                    val value = if (cursor.isNull(2)) null else cursor.getString(2)
                    val name = if (cursor.isNull(3)) null else cursor.getString(3)
                    val sortOrder = cursor.getInt(4)
                    // Options are appended in cursor order. Nothing here sorts them by sortOrder.
                    options.add(SurveyQuestionOption(uuid!!, surveyQuestionId, value!!, name!!, sortOrder))
                }
            }
        } finally {
            cursor.close()
        }
    }

    fun insertQuestion(question: SurveyQuestion) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            questionInsertAdapter.insert(question)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun insertOption(option: SurveyQuestionOption) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            optionInsertAdapter.insert(option)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Updates a survey header and its questions.
     */
    fun mergeSurveyFull(surveyFull: SurveyFull) {
        val survey = surveyFull.survey
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            surveyUpdateAdapter.handle(survey)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        // The stored questions are read after the header update, keyed by this survey's id. Only
        // questions already under this survey can be updated or deleted, never those under other
        // surveys.
        val currentSurvey = surveyFull.survey
        val questionStatement = RoomSQLiteQuery.acquire("SELECT * FROM survey_question WHERE surveyId = ?", 1)
        questionStatement.bindLong(1, currentSurvey.surveyId)
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        val storedQuestions = try {
            val cursor = query(database, questionStatement, true, null)
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val surveyIdIndex = getColumnIndexOrThrow(cursor, "surveyId")
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                val descriptionIndex = getColumnIndexOrThrow(cursor, "description")
                val questionTypeIndex = getColumnIndexOrThrow(cursor, "questionType")
                val minimumValueIndex = getColumnIndexOrThrow(cursor, "minimumValue")
                val maximumValueIndex = getColumnIndexOrThrow(cursor, "maximumValue")
                val maximumLengthIndex = getColumnIndexOrThrow(cursor, "maximumLength")
                val valueIntIndex = getColumnIndexOrThrow(cursor, "valueInt")
                val valueStringIndex = getColumnIndexOrThrow(cursor, "valueString")
                val optionsByQuestion = LongKeyMap<ArrayList<SurveyQuestionOption>>(null)
                while (cursor.moveToNext()) {
                    val questionId = cursor.getLong(idIndex)
                    if (!optionsByQuestion.containsKey(questionId)) {
                        optionsByQuestion.put(questionId, ArrayList())
                    }
                }
                cursor.moveToPosition(-1)
                loadOptionsForQuestions(optionsByQuestion)
                val questions = ArrayList<SurveyQuestionFull>(cursor.count)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idIndex)
                    val surveyId = cursor.getLong(surveyIdIndex)
                    val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    val description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                    val questionType = if (cursor.isNull(questionTypeIndex)) null else cursor.getString(questionTypeIndex)
                    val minimumValue = cursor.getInt(minimumValueIndex)
                    val maximumValue = cursor.getInt(maximumValueIndex)
                    val maximumLength = cursor.getInt(maximumLengthIndex)
                    val valueInt = if (cursor.isNull(valueIntIndex)) null else cursor.getInt(valueIntIndex)
                    val valueString = if (cursor.isNull(valueStringIndex)) null else cursor.getString(valueStringIndex)
                    val question = SurveyQuestion(
                        id, surveyId, name!!, description!!, questionType!!,
                        minimumValue, maximumValue, maximumLength, valueInt, valueString
                    )
                    val options = optionsByQuestion.get(cursor.getLong(idIndex))
                    val questionFull = SurveyQuestionFull()
                    questionFull.surveyQuestion = question
                    questionFull.options = options!!
                    questions.add(questionFull)
                }
                database.setTransactionSuccessful()
                questions
            } finally {
                cursor.close()
                questionStatement.release()
            }
        } finally {
            database.endTransaction()
        }
        // This map holds the stored questions still unmatched. Each sent question that is found is
        // removed, and whatever remains at the end is deleted.
        val existingQuestions = storedQuestions.associateBy { it.surveyQuestion.surveyQuestionId }.toMutableMap()
        for (questionFull in surveyFull.questions) {
            val question = questionFull.surveyQuestion
            val questionId = question.surveyQuestionId
            // A sent question whose id is already stored counts as an update, even if its other
            // fields changed entirely.
            if (existingQuestions.containsKey(questionId)) {
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    questionUpdateAdapter.handle(question)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                val updatedQuestion = questionFull.surveyQuestion
                val optionStatement = RoomSQLiteQuery.acquire("SELECT * FROM survey_question_option WHERE surveyQuestionId = ?", 1)
                optionStatement.bindLong(1, updatedQuestion.surveyQuestionId)
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                val storedOptions = try {
                    val cursor = query(database, optionStatement, false, null)
                    try {
                        val uuidIndex = getColumnIndexOrThrow(cursor, "uuid")
                        val surveyQuestionIdIndex = getColumnIndexOrThrow(cursor, "surveyQuestionId")
                        val valueIndex = getColumnIndexOrThrow(cursor, "value")
                        val nameIndex = getColumnIndexOrThrow(cursor, "name")
                        val sortOrderIndex = getColumnIndexOrThrow(cursor, "sortOrder")
                        val options = ArrayList<SurveyQuestionOption>(cursor.count)
                        while (cursor.moveToNext()) {
                            val uuid = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                            val surveyQuestionId = cursor.getLong(surveyQuestionIdIndex)
                            val value = if (cursor.isNull(valueIndex)) null else cursor.getString(valueIndex)
                            val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                            val sortOrder = cursor.getInt(sortOrderIndex)
                            options.add(SurveyQuestionOption(uuid!!, surveyQuestionId, value!!, name!!, sortOrder))
                        }
                        database.setTransactionSuccessful()
                        options
                    } finally {
                        cursor.close()
                        optionStatement.release()
                    }
                } finally {
                    database.endTransaction()
                }
                // Options are matched by uuid. If two stored options share a uuid, including a
                // null one, associateBy keeps only the last, so the others are never deleted here.
                val existingOptions = storedOptions.associateBy { it.uuid }.toMutableMap()
                for (option in questionFull.options) {
                    if (existingOptions.containsKey(option.uuid)) {
                        database.assertNotSuspendingTransaction()
                        database.beginTransaction()
                        try {
                            optionUpdateAdapter.handle(option)
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                        // Removal marks the option as kept, so it is excluded from the delete pass
                        // below.
                        existingOptions.remove(option.uuid)
                        continue
                    }
                    // An option not yet stored is inserted. A null uuid that is not among the
                    // stored keys takes this insert path.
                    insertOption(option)
                }
                // Options that are stored but no longer sent are deleted.
                if (existingOptions.isNotEmpty()) {
                    for (option in existingOptions.values) {
                        database.assertNotSuspendingTransaction()
                        database.beginTransaction()
                        try {
                            optionDeleteAdapter.handle(option)
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    }
                }
                // The question is removed from the orphan map only after its options are
                // reconciled.
                existingQuestions.remove(questionId)
            } else {
                // The question is new, so it and all of its options are inserted with no diff
                // against stored options.
                insertQuestion(questionFull.surveyQuestion)
                for (option in questionFull.options) {
                    insertOption(option)
                }
            }
        }
        // Questions that are stored but no longer sent are deleted.
        if (existingQuestions.isNotEmpty()) {
            for (orphanedQuestion in existingQuestions.values) {
                // Deleting a question here does not delete its options explicitly. What happens to
                // them depends on the schema.
                deleteQuestion(orphanedQuestion.surveyQuestion)
            }
        }
    }
}
