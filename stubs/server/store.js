// Stands in for the backend's database and mailer: users, sign-in sessions (api keys), pending
// OTP codes, help-and-support tickets, an outbox holding every mail the backend would have
// sent (OTP codes for sign-up and password reset, support acknowledgements), the question
// categories (data/categories.json), questions with their options, assigned users, invites and
// answers, and the uploaded files (served back at GET /files/<name>). All state lives in memory
// and is lost when the server stops.
'use strict';

const crypto = require('crypto');

const users = [];          // user records, id starts at 1
const sessions = new Map(); // api_key -> user id
const tickets = [];        // help-and-support requests
const outbox = [];         // mails, oldest first

function hashPassword(password) {
  const salt = crypto.randomBytes(8).toString('hex');
  return salt + ':' + crypto.scryptSync(password, salt, 32).toString('hex');
}

function checkPassword(user, password) {
  if (!user.password) return false; // social-only accounts have no password yet
  const [salt, hash] = user.password.split(':');
  return crypto.scryptSync(password, salt, 32).toString('hex') === hash;
}

const same = (a, b) => String(a).toLowerCase() === String(b).toLowerCase();

const findById = (id) => users.find((u) => String(u.id) === String(id));
const findByEmail = (email) => users.find((u) => email && same(u.email, email));
const findByUsername = (name) => users.find((u) => name && same(u.username, name));
const findByMobile = (mobile) => users.find((u) => mobile && u.mobile === mobile);
const findBySocial = (type, typeId) =>
  users.find((u) => u.social && u.social[type] && u.social[type] === typeId);

function createUser(fields) {
  const user = {
    id: users.length + 1,
    email: fields.email,
    password: fields.password ? hashPassword(fields.password) : '',
    username: fields.username,
    first_name: fields.first_name || '',
    last_name: fields.last_name || '',
    age_range: fields.age_range || '',
    gender: fields.gender || '',
    region: fields.region || '',
    race: fields.race || '',
    mobile: fields.mobile || '',
    is_celeb: fields.is_celeb || '0',
    about_celeb: fields.about_celeb || '',
    facebook_link: fields.facebook_link || '',
    linkedin_link: fields.linkedin_link || '',
    twitter_link: fields.twitter_link || '',
    insta_link: fields.insta_link || '',
    tiktok_link: fields.tiktok_link || '',
    other_link: fields.other_link || '',
    promocode: fields.promocode || '',
    register_from: fields.register_from || 'email',
    social: fields.social || {},
    activated: Boolean(fields.activated),
    date_joined: new Date().toISOString(),
    last_login: '',
    device_token: '',  // token of the latest signed-in device
    otp: null,         // { code, purpose } while one is pending
    myzz_unseen: 0,    // badge count sent on the assign_new_user socket event
    credits: 0,        // wallet: spent on questions, passes and gifts
    tokens: 0,         // wallet: earned from gifts
    interests: [],     // category ids
  };
  users.push(user);
  return user;
}

function setPassword(user, password) {
  user.password = hashPassword(password);
}

function newSession(user) {
  const key = crypto.randomBytes(20).toString('hex');
  sessions.set(key, user.id);
  return key;
}

const userByKey = (key) => (key && sessions.has(key) ? findById(sessions.get(key)) : undefined);
const endSession = (key) => sessions.delete(key);

// A random 4-digit code: the OTP screen sends the code only when exactly four digits are entered.
function newOtp(user, purpose) {
  user.otp = { code: String(crypto.randomInt(1000, 10000)), purpose };
  mail(user.email, purpose, user.otp.code, { user_id: user.id });
  return user.otp.code;
}

function mail(email, purpose, code, extra) {
  outbox.push({ email, purpose, code, ...extra, sent_at: new Date().toISOString() });
}

// Newest first.
const mailsFor = (email, limit = 10) =>
  outbox.filter((m) => same(m.email, email)).reverse().slice(0, limit);

function addTicket(fields) {
  const ticket = { id: tickets.length + 1, ...fields, created_at: new Date().toISOString() };
  tickets.push(ticket);
  return ticket;
}

const categories = require('./data/categories.json');
const findCategory = (id) => categories.find((c) => String(c.id) === String(id));

// Uploaded files by name: { name, mimetype, buffer }.
const files = new Map();

// Keeps a multer file (in memory) and returns its name under /files/.
function addFile(file) {
  const name = (files.size + 1) + '-' + String(file.originalname || file.fieldname).replace(/[^\w.-]/g, '_');
  files.set(name, { name, mimetype: file.mimetype, buffer: file.buffer });
  return name;
}

const fileByName = (name) => files.get(name);

// Question codes as the app reads them:
//   question_for  "0" Zudge, "1" Zury, "2" random
//   question_type "0" normal, "1" joint (friends fill options)
//   status        "0" cancelled by the owner, "1" pending, "5" verdict (answered as question_status
//                 "1" Scheduled with a schedule time, else "2" Pending)
//   assigned user status "1" pending, "2" expired, "3" declined, "4" answered
//   option status "0" open, "1" accepted by its friend, "2" rejected by its friend
const questions = [];

// fields: user_id and the question's own fields; options: [{ option_no, option_text, image,
// video, video_thumb, user_id, unique_key }].
function createQuestion(fields) {
  const now = new Date().toISOString();
  const question = {
    id: questions.length + 1,
    user_id: fields.user_id,
    question_for: '0', question_type: '0', privacy_type: '0', category_id: '', question: '',
    image: '', video: '', video_thumb: '', is_live: '0', schedule_time: '', max_time: 1440,
    live_z11: '0', random_assign_option: '', is_submitted: '0', status: '1', t_invite_users: 0,
    charged: 0,        // credits debited for it
    options: [],       // { id, option_no, option_text, image, video, video_thumb, user_id, unique_key, status }
    assigned: [],      // { user_id, status, url, assigned_at, answered_at }
    invites: [],       // { unique_key, url, user_id }
    answers: [],       // { id, user_id, option_id, option_no, comment, is_anonymous, created_at }
    created_at: now,
    updated_at: now,
    submitted_at: '',
    verdict_at: '',
    ...fields,
  };
  questions.push(question);
  return question;
}

const findQuestion = (id) => questions.find((q) => String(q.id) === String(id));
const questionsOf = (userId) => questions.filter((q) => String(q.user_id) === String(userId));
const assignmentOf = (question, userId) =>
  question.assigned.find((a) => String(a.user_id) === String(userId));
// Questions assigned to a user (any assignment or question status).
const assignedTo = (userId) => questions.filter((q) => assignmentOf(q, userId));
// Joint questions where the user was invited to fill an option.
const jointWith = (userId) => questions.filter((q) => String(q.user_id) !== String(userId)
  && q.options.some((o) => String(o.user_id) === String(userId)));

let optionIds = 0;
function addOption(question, fields) {
  const option = {
    id: ++optionIds, option_no: String(question.options.length + 1), option_text: '', image: '',
    video: '', video_thumb: '', user_id: question.user_id, unique_key: '', status: '0', ...fields,
  };
  question.options.push(option);
  return option;
}

// Assigns a user (again) with a pending status and bumps their My ZZ badge.
function assign(question, user, url = '') {
  let a = assignmentOf(question, user.id);
  if (!a) {
    a = { user_id: user.id };
    question.assigned.push(a);
  }
  Object.assign(a, { status: '1', url, assigned_at: new Date().toISOString(), answered_at: '' });
  user.myzz_unseen += 1;
  return a;
}

let answerIds = 0;
function addAnswer(question, fields) {
  const answer = { id: ++answerIds, created_at: new Date().toISOString(), ...fields };
  question.answers.push(answer);
  return answer;
}

const findAnswer = (id) => {
  for (const q of questions) {
    const a = q.answers.find((x) => String(x.id) === String(id));
    if (a) return { question: q, answer: a };
  }
  return undefined;
};

module.exports = {
  users, findById, findByEmail, findByUsername, findByMobile, findBySocial, createUser,
  checkPassword, setPassword, newSession, userByKey, endSession, newOtp, mail, mailsFor, addTicket,
  categories, findCategory, addFile, fileByName, questions, createQuestion, findQuestion,
  questionsOf, assignmentOf, assignedTo, jointWith, addOption, assign, addAnswer, findAnswer,
};
