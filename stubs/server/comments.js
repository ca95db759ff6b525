// Stands in for the backend's comment part of network/ApiInterface.kt: comments and one level of
// replies per question (question/comments/list/, question/comment/save/) and per answer
// (answer/comments/list/, answer/comment/save/), deleting one's own comment
// (question/comment/delete/, which the app also sends for answer comments), and the likers lists
// (likes/list/). Likes and follows themselves are social.js's. State in memory.
'use strict';

const express = require('express');
const store = require('./store');
const social = require('./social');
const { ok, fail, field, requireUser } = require('./reply');

// Like types of social.js's like/save/: 0 question, 1 question comment, 2 answer,
// 3 answer comment, 5 profile.
const QUESTION_COMMENT = 1;
const ANSWER_COMMENT = 3;

let lastId = 0;     // comment ids are never reused, so a new comment has no old likes
const comments = []; // { id, user_id, question, answer (null on question comments), comment, reply_comment, created, updated }

const deleted = (user) => Boolean(user.deleted);

// The author as ui/likeComment/model/.../User(X) read it.
function userJson(id) {
  const u = store.findById(id) || { id: Number(id), username: '', first_name: '', last_name: '' };
  return {
    id: u.id, username: u.username, first_name: u.first_name, last_name: u.last_name, image: '',
    rank_name: u.rank_name || 'Guest Zudge', role: u.role || 'Zury', status: u.activated ? '1' : '0',
    q_rating_avg: 0, t_rating_avg: 0, is_deleted: deleted(u),
  };
}

const likeType = (c) => (c.answer === null ? QUESTION_COMMENT : ANSWER_COMMENT);

function commentJson(c, viewer, replies) {
  const json = {
    id: c.id, comment: c.comment, created: c.created, updated: c.updated, status: true,
    question: Number(c.question), reply_comment: c.reply_comment, user: userJson(c.user_id),
    likes_count: social.likeCount(likeType(c), c.id), is_like: social.isLiked(likeType(c), c.id, viewer.id) ? 1 : 0,
    reply: replies ? replies.map((r) => commentJson(r, viewer)) : [],
  };
  if (c.answer !== null) Object.assign(json, { answer: Number(c.answer), type: 'answer' });
  return json;
}

// The data of the list answers (and of the save answers): top-level comments, newest first,
// each with its replies, oldest first; the count includes the replies.
function listJson(question, answer, viewer) {
  const all = comments.filter((c) => c.question === question && c.answer === answer);
  const top = all.filter((c) => c.reply_comment === null).reverse();
  return {
    comments_count: all.length,
    comments_list: top.map((c) => commentJson(c, viewer, all.filter((r) => r.reply_comment === c.id))),
  };
}

// A reply to a reply goes under the same top-level comment.
function addComment(req, res, answer) {
  const question = field(req, 'question_id');
  const text = field(req, 'comment');
  if (!store.findQuestion(question)) return fail(res, 'Question not found', { comments_count: 0, comments_list: [] });
  if (answer !== null && (store.findAnswer(answer) || {}).question !== store.findQuestion(question)) {
    return fail(res, 'Answer not found', { comments_count: 0, comments_list: [] });
  }
  if (!text) return fail(res, 'Please enter a comment', { comments_count: 0, comments_list: [] });
  let parent = null;
  if (field(req, 'reply_comment_id')) {
    const to = comments.find((c) => String(c.id) === field(req, 'reply_comment_id'));
    if (!to || to.question !== question || to.answer !== answer) {
      return fail(res, 'Comment not found', { comments_count: 0, comments_list: [] });
    }
    parent = to.reply_comment === null ? to.id : to.reply_comment;
  }
  const now = new Date().toISOString();
  comments.push({
    id: ++lastId, user_id: req.user.id, question,
    answer, comment: text, reply_comment: parent, created: now, updated: now,
  });
  return ok(res, 'Comment added', listJson(question, answer, req.user));
}

const router = express.Router();
const emptyList = requireUser({ comments_count: 0, comments_list: [] });

router.post('/question/comments/list/', emptyList, (req, res) => {
  ok(res, 'Comments', listJson(field(req, 'question_id'), null, req.user));
});

router.post('/answer/comments/list/', emptyList, (req, res) => {
  ok(res, 'Comments', listJson(field(req, 'question_id'), field(req, 'answer_id') || null, req.user));
});

router.post('/question/comment/save/', emptyList, (req, res) => addComment(req, res, null));

router.post('/answer/comment/save/', emptyList, (req, res) => addComment(req, res, field(req, 'answer_id')));

// Question and answer comments alike; a top-level comment takes its replies with it.
router.post('/question/comment/delete/', requireUser(), (req, res) => {
  const c = comments.find((x) => String(x.id) === field(req, 'comment_id'));
  if (!c) return fail(res, 'Comment not found');
  if (c.user_id !== req.user.id) return fail(res, 'You can delete only your own comments');
  for (let i = comments.length - 1; i >= 0; i--) {
    if (comments[i] === c || comments[i].reply_comment === c.id) comments.splice(i, 1);
  }
  ok(res, 'Comment deleted');
});

// A liker as ui/likeComment/model/LikeResponse/Results reads it: the liker's own fields at the
// top (the live audience list reads those) and again under user (the Like screen reads those).
function likerJson(type, id, like, viewer) {
  const user = {
    ...userJson(like.user_id), is_follow: social.isFollowing(viewer.id, like.user_id), live: false,
    vip_membership: false,
  };
  const c = type === QUESTION_COMMENT || type === ANSWER_COMMENT
    ? comments.find((x) => x.id === Number(id)) : undefined;
  return {
    ...user, user, created_at: like.created_at, like_type: String(type),
    question: c ? String(c.question) : (type === 0 ? String(id) : ''),
    answer: c && c.answer !== null ? String(c.answer) : (type === 2 ? String(id) : ''),
    comment: type === QUESTION_COMMENT && c ? c.comment : '', ans_comment: type === ANSWER_COMMENT && c ? c.comment : '',
  };
}

// list_type is the like type of id; 5 lists the likes of the profile user_id (the caller's own
// when none is given), newest first; limit caps the rows, count counts them all.
router.post('/likes/list/', requireUser({ count: 0, result: [] }), (req, res) => {
  const type = Number(field(req, 'list_type'));
  if (![0, 1, 2, 3, 5].includes(type) || field(req, 'list_type') === '') {
    return fail(res, 'Invalid list type', { count: 0, result: [] });
  }
  const id = type === 5 ? (field(req, 'user_id') || String(req.user.id)) : field(req, 'id');
  const rows = social.likers(type, id).sort((a, b) => (a.created_at < b.created_at ? 1 : -1));
  const limit = Number(field(req, 'limit')) || rows.length;
  ok(res, 'Likes', { count: rows.length, result: rows.slice(0, limit).map((l) => likerJson(type, id, l, req.user)) });
});

// Read by questions.js for its lists: type '0' counts a question's comments, '2' an answer's.
const commentCount = (type, id) => comments.filter((c) => (String(type) === '2'
  ? c.answer === String(id) : c.answer === null && c.question === String(id))).length;

module.exports = router;
module.exports.commentCount = commentCount;
