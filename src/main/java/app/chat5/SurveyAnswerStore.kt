package app.chat5

import app.chat.dao.DeleteStatement
import app.chat.dao.SurveyDao
import app.model2.SurveyAnswer

/** Removes the answer chat [chatId] stored for question [surveyQuestionId] (SaveSurveyAnswers). */
fun SurveyDao.deleteSurveyAnswer(chatId: Long, surveyQuestionId: Long) {
    val deleteQuery = DeleteStatement(database, 1)
    database.assertNotSuspendingTransaction()
    val statement = deleteQuery.acquire()
    statement.bindLong(1, chatId)
    statement.bindLong(2, surveyQuestionId)
    try {
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    } finally {
        deleteQuery.release(statement)
    }
}

/** Stores one answer of a chat to a survey question (SaveSurveyAnswers). */
fun SurveyDao.saveSurveyAnswer(answer: SurveyAnswer) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
        additionalInsertAdapter.insert(answer)
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
    }
}
