// Stands in for the backend's My ZZ endpoints in network/ApiInterface.kt: the judge's interests
// (interest/save/, interest/list/), Zudge passes (zudgepass/list/, buyzudgepass/save/, paid in
// credits through social.js) and rating an answer (review/save/). The judge's availability
// settings arrive through profile.js's user/profile/update/; they are kept on the user and read
// back by onboarding.js's profileJson.
'use strict';

const express = require('express');
const store = require('./store');
const social = require('./social');
const { ok, fail, field, requireUser } = require('./reply');

const router = express.Router();

// Passes bought with credits: a pass makes the user a Zudge for its days.
const PASSES = [
  { id: 1, credits: 10, days: 7, details: 'Zudge pass for 7 days' },
  { id: 2, credits: 30, days: 30, details: 'Zudge pass for 30 days' },
];

const ids = (s) => String(s || '').split(/[^0-9]+/).filter((x) => x !== '');

router.post('/interest/save/', requireUser(), (req, res) => {
  req.user.interests = ids(field(req, 'category_ids')).filter((id) => store.findCategory(id)).map(Number);
  ok(res, 'Interest saved', {});
});

router.post('/interest/list/', requireUser({ interest_list: [] }), (req, res) => {
  const list = (req.user.interests || []).map((id) => store.findCategory(id)).filter(Boolean);
  ok(res, 'Interest list', { interest_list: list.map((c) => ({ id: c.id, name: c.name })) });
});

router.post('/zudgepass/list/', requireUser({ credits_list: [], total: 0 }), (req, res) => {
  ok(res, 'Zudge pass list', {
    credits_list: PASSES.map((p) => ({ ...p, status: '1', isSelect: false, created_at: '' })),
    total: PASSES.length,
  });
});

router.post('/buyzudgepass/save/', requireUser(), (req, res) => {
  const pass = PASSES.find((p) => String(p.id) === field(req, 'id'));
  if (!pass) return fail(res, 'Please select a pass');
  if (!social.debit(req.user, pass.credits)) return fail(res, 'Insufficient Credits');
  req.user.role = 'Zudge';
  req.user.rank_name = 'Zudge';
  req.user.pass_until = new Date(Date.now() + pass.days * 86400000).toISOString();
  ok(res, 'Zudge pass bought', {});
});

// The asker rates a judge's answer on their question.
router.post('/review/save/', requireUser(), (req, res) => {
  const q = store.findQuestion(field(req, 'question_id'));
  if (!q || String(q.user_id) !== String(req.user.id)) return fail(res, 'Question not found');
  const a = q.answers.find((x) => String(x.user_id) === field(req, 'user_id'));
  if (!a) return fail(res, 'Answer not found');
  const rating = Number(field(req, 'rating'));
  if (!(rating > 0 && rating <= 5)) return fail(res, 'Please give a rating');
  a.q_rating_avg = rating;
  a.q_rating_comment = field(req, 'comment');
  ok(res, 'Review saved', {});
});

module.exports = router;
